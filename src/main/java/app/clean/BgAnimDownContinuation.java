package app.clean;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import ab.p_2;
import bb.u_2;
import jb.x_2;

@wa.e_2(c = "com.elrolix.cleanboost.modules.clean.CleanModel$bgAnimDown$1", f = "CleanModel.kt", l = {}, m = "invokeSuspend")
public final class BgAnimDownContinuation extends wa.g_2 implements p_2 {
    public final CleanModel owner;
    public final long duration;

    @Override
    public final ua.d_2<ra.j_2> e(Object obj, ua.d_2<?> continuation) {
        return (ua.d_2<ra.j_2>) (ua.d_2) new BgAnimDownContinuation(this.owner, this.duration, (ua.d_2) continuation);
    }

    @Override
    public final Object g(Object obj) {
        u_2.A(obj);
        CleanModel cleanModel = this.owner;
        ValueAnimator valueAnimator = cleanModel.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat.setDuration(this.duration);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.addUpdateListener(new SecurityAnimListener(cleanModel, 0));
        ofFloat.start();
        cleanModel.animator = ofFloat;
        return ra.j_2.a;
    }

    public BgAnimDownContinuation(CleanModel cleanModel, long j, ua.d_2<? super BgAnimDownContinuation> continuation) {
        super(continuation);
        this.owner = cleanModel;
        this.duration = j;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((BgAnimDownContinuation) (Object) e((x_2) obj, (ua.d_2) obj2)).g(ra.j_2.a);
    }
}
