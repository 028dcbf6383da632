/*
 * Result screen built on BaseCompleteActivity. Its content view is the complete_security layout,
 * inflated the first time getContentView asks for it. setupContent and setOptimizeType are empty,
 * so the screen adds nothing beyond the base class.
 */
package com.elrolix.cleanboost.modules.complete;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.clean.cpucooler.booster.R;

import app.complete.BaseCompleteActivity;

import app.ui.binding.CompleteSecurityBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Result of a security scan that flagged no app: the complete_security block above the
 * suggestions.
 */
public final class SecurityComplete extends BaseCompleteActivity {
    /**
     * LazyKt.lazy is synchronized by default, so the layout is inflated only once even if two
     * threads read the binding.
     */
    public final Lazy binding = LazyKt.lazy(new InflateBinding());

    @Override
    public final void setupContent() {
    }

    @Override
    public final ViewBinding getContentView() {
        return (CompleteSecurityBinding) this.binding.getValue();
    }

    @Override
    public final void setOptimizeType(String event) {
    }

    private final class InflateBinding extends Lambda implements Function0 {
        InflateBinding() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = getLayoutInflater();
            // The base binding's container is passed only for layout params, because attachToRoot
            // is false and nothing is attached here.
            FrameLayout container = createBinding().container;
            return (CompleteSecurityBinding) DataBindingUtil.inflate(layoutInflater, R.layout.complete_security, container, false);
        }
    }
}
