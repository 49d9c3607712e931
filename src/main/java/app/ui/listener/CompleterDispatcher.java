/*
 * Bundles three completer-attaching callbacks and one interpolation into a single class that holds
 * an opaque target and a selector. attachCompleter casts target to the type the selector implies
 * and forwards it together with the completer, while getInterpolation ignores the selector and
 * always treats target as a String.
 */
package app.ui.listener;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import callback.ResolverCallback;

import future.PendingFuture;

/** Resolves a completer or interpolates for the captured target; {@code kind} selects the resolver. */
public final class CompleterDispatcher implements CallbackToFutureAdapter.Resolver, Interpolator, ResolverCallback {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ CompleterDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Any value other than 0 or 1 falls to the last branch, so target must then be a
        // PendingFuture or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return Camera2CameraControl.h((Camera2CameraControl) this.target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) this.target, completer);
            default:
                return Futures.a((PendingFuture) this.target, completer);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.f((String) this.target, f);
    }
}
