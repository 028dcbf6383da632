/*
 * Completion screen that adds no content of its own. It supplies the complete_func layout for the
 * base class to show, leaves setupContent empty and ignores every event. The binding is inflated
 * lazily against the base binding's container and reaches the base class through getContentView.
 */
package com.elrolix.cleanboost.modules.complete;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.clean.cpucooler.booster.R;

import app.complete.BaseCompleteActivity;

import app.ui.binding.CompleteFuncBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FuncComplete extends BaseCompleteActivity {
    public final Lazy binding = LazyKt.lazy(new InflateBinding());

    @Override
    public final void setupContent() {
    }

    @Override
    public final ViewBinding getContentView() {
        return (CompleteFuncBinding) this.binding.getValue();
    }

    @Override
    public final void setOptimizeType(String event) {
        // This screen reacts to no events
    }

    private final class InflateBinding extends Lambda implements Function0 {
        InflateBinding() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = getLayoutInflater();
            // The base binding's container is given as the parent so the layout gets the correct
            // layout params. Passing false means it is not attached to the container here.
            FrameLayout container = createBinding().container;
            return (CompleteFuncBinding) DataBindingUtil.inflate(layoutInflater, R.layout.complete_func, container, false);
        }
    }
}
