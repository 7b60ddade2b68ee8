// Stand-in for Android's hidden com.android.internal.util.Predicate, which Fresco 1.9's image
// pipeline still names but the SDK 35 framework (Robolectric's android-all) no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
