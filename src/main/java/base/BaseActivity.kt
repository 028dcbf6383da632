/*
 * Base activity that builds a data binding, makes its root the content view and tracks whether the
 * activity is resumed. onCreate runs in a fixed order: window background, createBinding(), the
 * lifecycle owner, setContentView, the optional up button, then initViews(). That order means the
 * views exist before subclass setup runs.
 */
package base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    // True between onResume and onPause; waiting loops poll it before showing ads or results.
    var isReady = false

    abstract fun createBinding(): T

    // Runs once the binding is the content view.
    abstract fun initViews()

    open fun hasToolbar(): Boolean = false

    // Whether the toolbar's up button may go back.
    open fun allowsBack(): Boolean = true

    open fun shouldShowBanner(): Boolean = false

    open fun getBackgroundColor(): Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(getBackgroundColor()))
        val binding = createBinding()
        binding.lifecycleOwner = this
        setContentView(binding.root)
        if (hasToolbar()) supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns true even when allowsBack() is false, so the up press is consumed and nothing
        // happens.
        if (allowsBack()) onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        isReady = true
    }

    override fun onPause() {
        isReady = false
        super.onPause()
    }
}
