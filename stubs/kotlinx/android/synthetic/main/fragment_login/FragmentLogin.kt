// Stand-in for the kotlin-android-extensions plugin's synthetic properties of layout fragment_login
// (kotlinx.android.synthetic.main.fragment_login.*), which the Maven Kotlin compiler cannot generate:
// each property finds the view with that id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_login

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.GalneVio.RNSTRewards.R

private fun <T : View> Fragment.find(id: Int): T = view!!.findViewById<T>(id)!!

val Fragment.spnEnv: Spinner get() = find(R.id.spnEnv)
val Fragment.spnPlaidEnv: Spinner get() = find(R.id.spnPlaidEnv)
val Fragment.merchLogo: ImageView get() = find(R.id.merchLogo)
val Fragment.mainView: View get() = find(R.id.mainView)
val Fragment.btnSignIn: Button get() = find(R.id.btnSignIn)
val Fragment.actLoadingWheel: ProgressBar get() = find(R.id.actLoadingWheel)
val Fragment.bzLogo: ImageView get() = find(R.id.bzLogo)
val Fragment.btnResetPassword: TextView get() = find(R.id.btnResetPassword)
val Fragment.txtUsername: EditText get() = find(R.id.txtUsername)
val Fragment.txtPassword: EditText get() = find(R.id.txtPassword)
