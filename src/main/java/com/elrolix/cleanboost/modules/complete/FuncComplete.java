package com.elrolix.cleanboost.modules.complete;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import bb.l_2;

import com.clean.cpucooler.booster.R;

import app.complete.BaseCompleteActivity;

import databinding.FuncCompleteBinding;

import n1.a_2;

import ra.h_2;

/**
 * Completion screen with no extra content: setupContent and setOptimizeType do nothing.
 */
public final class FuncComplete extends BaseCompleteActivity {
    public final h_2 binding = new h_2<>(new InflateBinding());

    @Override
    public final void setupContent() {
    }

    @Override
    public final a_2 getContentView() {
        return (FuncCompleteBinding) this.binding.getValue();
    }

    @Override
    public final void setOptimizeType(String event) {
        // This screen reacts to no events
    }

    private final class InflateBinding extends l_2 implements ab.a_2 {
        InflateBinding() {
            super(0);
        }

        @Override
        public final Object a() {
            FuncComplete complete = FuncComplete.this;
            LayoutInflater layoutInflater = complete.getLayoutInflater();
            // Reads the base class's binding container, so createBinding() must be usable by the
            // time this binding is first requested.
            FrameLayout container = complete.createBinding().container;
            return (FuncCompleteBinding) ViewDataBinding.m(layoutInflater, R.layout.complete_func, container, false,
                    null);
        }
    }
}
