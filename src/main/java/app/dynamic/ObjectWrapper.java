/*
 * Binder interface whose Stub registers itself, so a binder in the same process maps back to the
 * same object.
 */
package app.dynamic;

import android.os.*;

public interface ObjectWrapper extends IInterface {

    abstract class Stub extends Binder implements ObjectWrapper {

        public Stub() {
            attachInterface(this, "app.dynamic.ObjectWrapper");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("app.dynamic.ObjectWrapper");
            // A remote binder, or one registered under another interface, is wrapped in a lambda
            // that only returns that binder.
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : () -> binder;
        }

    }

}
