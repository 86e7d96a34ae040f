/*
 * Abstract invoker that, for each set of call arguments, joins the stored k70, call factory and
 * response converter with those arguments into a new n10. It then hands that n10 to a subclass's c
 * method and returns c's result as ReturnT. a_2 returns its adapter's b result for the n10
 * directly. b and c instead pass the adapter's s7 result to T with a callback that wraps an a8
 * built from the last argument, and return that a8's r() value. Any exception in that step goes to
 * KotlinExtensions.a.
 */
package retrofit2;

import unnamed.a8;
import unnamed.ba0;
import unnamed.fw;
import unnamed.gw;
import unnamed.hw;
import unnamed.j7;
import unnamed.k70;
import unnamed.k80;
import unnamed.n10;
import unnamed.ob;
import unnamed.r7;
import unnamed.rb;
import unnamed.s7;
import unnamed.t7;

public abstract class a<ResponseT, ReturnT> extends ba0<ReturnT> {
    public final k70 a;
    public final r7.a b;
    public final rb<k80, ResponseT> c;

    public a(k70 retrofit, r7.a callFactory, rb<k80, ResponseT> responseConverter) {
        this.a = retrofit;
        this.b = callFactory;
        this.c = responseConverter;
    }

    @Override
    public final ReturnT a(Object[] args) {
        rb<k80, ResponseT> responseConverter = this.c;
        k70 retrofit = this.a;
        r7.a callFactory = this.b;
        // A fresh n10 is built on each invocation, so no call object is shared between
        // invocations. The cast to ReturnT is unchecked.
        return (ReturnT) c(new n10<>(retrofit, args, callFactory, responseConverter), args);
    }

    public abstract Object c(n10 call, Object[] args);

    public static final class a_2<ResponseT, ReturnT> extends a<ResponseT, ReturnT> {
        public final t7<ResponseT, ReturnT> d;

        public a_2(k70 retrofit, r7.a callFactory, rb<k80, ResponseT> responseConverter, t7<ResponseT, ReturnT> callAdapter) {
            super(retrofit, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public final Object c(n10 call, Object[] args) {
            // Ignores args and returns the adapter's result for the n10 unchanged.
            return this.d.b(call);
        }
    }

    public static final class b<ResponseT> extends a<ResponseT, Object> {
        public final t7<ResponseT, s7<ResponseT>> d;
        /**
         * Final and always false, so every call of c takes the else branch, which registers
         * lambda$1 and an fw callback.
         */
        public final boolean e = false;

        public b(k70 retrofit, r7.a callFactory, rb responseConverter, t7 callAdapter) {
            super(retrofit, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public final Object c(n10 call, Object[] args) {
            s7 adapt = this.d.b(call);
            // Requires at least one argument with an ob in last place. An empty array or a wrong
            // type throws here, before the try, so that failure is not routed to
            // KotlinExtensions.a.
            ob frame = (ob) args[args.length - 1];
            try {
                Object awaitNullable;
                if (this.e) {
                    // The a8 is built from 1 and j7.k(frame). A handler holding adapt is
                    // registered on it through e before T is given the wrapping callback, and only
                    // then is r() read as the result.
                    a8 cancellableContinuation = new a8<>(1, j7.k(frame));
                    cancellableContinuation.e(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$2(adapt));
                    adapt.T(new gw(cancellableContinuation));
                    awaitNullable = cancellableContinuation.r();
                } else {
                    a8 cancellableContinuation2 = new a8<>(1, j7.k(frame));
                    cancellableContinuation2.e(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(adapt));
                    adapt.T(new fw(cancellableContinuation2));
                    awaitNullable = cancellableContinuation2.r();
                }
                return awaitNullable;
            } catch (Exception e) {
                return KotlinExtensions.a(e, frame);
            }
        }
    }

    public static final class c<ResponseT> extends a<ResponseT, Object> {
        public final t7<ResponseT, s7<ResponseT>> d;

        public c(k70 retrofit, r7.a callFactory, rb<k80, ResponseT> responseConverter, t7<ResponseT, s7<ResponseT>> callAdapter) {
            super(retrofit, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public final Object c(n10 call, Object[] args) {
            // Works the same way as b's else branch, but registers the awaitResponse handler and
            // an hw callback instead.
            s7 adapt = this.d.b(call);
            ob frame = (ob) args[args.length - 1];
            try {
                a8 cancellableContinuation = new a8<>(1, j7.k(frame));
                cancellableContinuation.e(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(adapt));
                adapt.T(new hw(cancellableContinuation));
                return cancellableContinuation.r();
            } catch (Exception e) {
                return KotlinExtensions.a(e, frame);
            }
        }
    }
}
