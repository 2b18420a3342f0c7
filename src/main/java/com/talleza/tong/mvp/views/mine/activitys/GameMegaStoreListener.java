/*
 * Holds a GameActivity reference as a megaStore Callback but declares no methods of its own.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.views.megaStore.callback.Callback;

class GameMegaStoreListener implements Callback {
   final GameActivity activity;

   GameMegaStoreListener(final GameActivity activity) {
      super();
      this.activity = activity;
   }
}
