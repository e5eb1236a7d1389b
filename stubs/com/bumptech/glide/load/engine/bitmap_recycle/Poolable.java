// Stand-in for com.bumptech.glide.load.engine.bitmap_recycle.Poolable: served Glide holds it
// package-private, so the tab switcher's AbstractState pool can't use it. The pool only stores and
// hands back objects of this type.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface Poolable {
}
