/*
 * A button whose bottom compound drawable and text share one tint. The tint is a default colour
 * read from stored preferences during construction, swapped for a fixed darker grey while the
 * button is pressed. Each constructor first sets defaultColor to black, then lets setDefaultColor
 * replace it and applies the result. The layout editor gets a fixed green, and a colour that
 * cannot be parsed falls back to the brand primary colour. onTouchEvent swaps the tint on press
 * and restores it on release or cancel. It then always passes the event to the superclass, so
 * pressed state and clicks still work.
 */
package com.GalneVio.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.GalneVio.RNSTRewards.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Colorizes drawables and texts in pressed/unpressed states
 */
public final class CustomButtonBrandColorWithBottomDrawable extends AppCompatButton {

    /**
     * Set once during construction and restored by onTouchEvent after every release or cancel.
     */
    private int                        defaultColor;
    /**
     * Field initialisers run after the superclass constructor, so getContext already returns the
     * context here.
     */
    private final int touchColor  =  ContextCompat.getColor(
            this.getContext(), R.color.darkerGrey
    );

    public CustomButtonBrandColorWithBottomDrawable(@NotNull final Context context) {
        super(context);
        this.defaultColor  =  ContextCompat.getColor(this.getContext(), R.color.black);
        this.setDefaultColor();
        // Index 3 of getCompoundDrawables is the bottom drawable; the left, top and right ones are
        // never tinted.
        final Drawable d = this.getCompoundDrawables()[3];
        Intrinsics.checkNotNullExpressionValue(d, "compoundDrawables[3]");
        this.tintDrawableCompat(d, this.defaultColor);
        this.setTextColor(this.defaultColor);
    }

    @SuppressLint({"Recycle"})
    private void setDefaultColor() {
        // In the layout editor preview no saved preferences exist, so a fixed colour stands in.
        if ( this.isInEditMode() ) {
            this.defaultColor  =  ContextCompat.getColor(this.getContext(), R.color.galnevioGreen);
        } else {
            try {
                final String bankColor = this.getContext().getSharedPreferences(
                        "BazPrefs", Context.MODE_PRIVATE
                ).getString("BankColor", "#000000");
                String color = bankColor;
                // Accepts colours saved with or without the hash. For example, a stored "1A2B3C"
                // becomes "#1A2B3C", and "#1A2B3C" is left as is.
                if (color != null && !StringsKt.startsWith(color, "#", false)  ) {
                    color  =  "#" + bankColor;
                }

                // parseColor throws on text it cannot read. For example, "zz" becomes "#zz",
                // throws, and the catch below picks brandColorPrimary.
                this.defaultColor = Color.parseColor(color);
            } catch (final Exception exception) {
                this.defaultColor  =  ContextCompat.getColor(
                        this.getContext(), R.color.brandColorPrimary
                );
            }

        }

    }

    private void tintDrawableCompat(@NotNull final Drawable drawable, @ColorInt final int color) {
        // mutate gives this button its own drawable state, so the tint does not leak to other
        // views using the same resource; wrap adds tint support on older platform versions.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        if (wrappedDrawable != null) {
            wrappedDrawable.setTint(color);
        }

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(@NotNull final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The masked action drops the pointer index, so a second finger's down or up is reported
        // as a pointer action and matches none of the cases.
        final int event_action  =  event.getActionMasked();
        final Drawable d;
        // Down shows touchColor. Up and
        // cancel both restore defaultColor; the superclass performs the click on up. Moves leave
        // the tint unchanged.
        switch (event_action) {
            case MotionEvent.ACTION_DOWN:
                d = this.getCompoundDrawables()[3];
                Intrinsics.checkNotNullExpressionValue(d, "compoundDrawables[3]");
                this.tintDrawableCompat(d, this.touchColor);
                this.setTextColor(this.touchColor);
                break;
            case MotionEvent.ACTION_UP:
                d = this.getCompoundDrawables()[3];
                Intrinsics.checkNotNullExpressionValue(d, "compoundDrawables[3]");
                this.tintDrawableCompat(d, this.defaultColor);
                this.setTextColor(this.defaultColor);
                break;
            case MotionEvent.ACTION_CANCEL:
                d = this.getCompoundDrawables()[3];
                Intrinsics.checkNotNullExpressionValue(d, "compoundDrawables[3]");
                this.tintDrawableCompat(d, this.defaultColor);
                this.setTextColor(this.defaultColor);
        }

        // Always passes the event on, so the superclass still tracks pressed state and runs click
        // handling whatever tint was applied.
        return super.onTouchEvent(event);
    }

    @Override
    @SuppressLint({"PrivateResource"})
    public boolean performClick() {
        super.performClick();
        // Reports the click as handled even if the superclass had no click listener to call.
        return true;
    }

    public CustomButtonBrandColorWithBottomDrawable(@NotNull final Context context, @NotNull final AttributeSet attributes) {
        super(context, attributes);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.defaultColor  =  ContextCompat.getColor(this.getContext(), R.color.black);
        this.setDefaultColor();
        // This is the constructor used when inflating from layout XML. The null check throws when
        // the layout sets no bottom drawable, so such layouts must declare one.
        final Drawable d = this.getCompoundDrawables()[3];
        Intrinsics.checkNotNullExpressionValue(d, "compoundDrawables[3]");
        this.tintDrawableCompat(d, this.defaultColor);
        this.setTextColor(this.defaultColor);
    }

}
