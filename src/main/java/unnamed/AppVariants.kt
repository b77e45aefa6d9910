/*
 * Tells build variants apart at run time by comparing the context's package name, ignoring case,
 * with fixed application ids. A check given several ids passes when any one of them matches.
 */
@file:JvmName("AppVariants")

package unnamed

import android.content.Context

/** Build-variant checks: each compares this build's application id with the variant's. */
private fun Context.isApp(vararg applicationIds: String) = applicationIds.any { packageName.equals(it, ignoreCase = true) }

fun isDevBuild(context: Context) = context.isApp("com.GalneVio.DevSwitcher")

fun isQaBuild(context: Context) = context.isApp("com.GalneVio.QaSwitcher")

fun isDemoBuild(context: Context) = context.isApp("com.GalneVio.SalesDemo")

/**
 * True for the dev build or the QA build; a context that matches neither gives false.
 */
fun isInternalBuild(context: Context) = isDevBuild(context) || isQaBuild(context)

fun isMyPerksBuild(context: Context) = context.isApp("com.GalneVio.MyPerksNow")

fun isPartnerPerksBuild(context: Context) = context.isApp("com.GalneVio.PartnerPerks")

fun isPartnerBuild(context: Context) = context.isApp("com.GalneVio.PartnerDemo")

fun isWhiteLabelVariant(context: Context) =
    context.isApp("com.GalneVio.GBRewards57127", "com.GalneVio.SCBRewards16283", "com.GalneVio.WBTRewards27254")

/**
 * Gives exactly the same answer as isPartnerPerksBuild, under a second name.
 */
fun isSecondaryWhiteLabelVariant(context: Context) = isPartnerPerksBuild(context)
