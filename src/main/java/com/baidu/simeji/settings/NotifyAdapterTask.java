/*
 * Runnable that tells the activity's subtype adapter its whole data set changed.
 */
package com.baidu.simeji.settings;

class NotifyAdapterTask implements Runnable {
    final SubtypeItemClickListener owner;

    NotifyAdapterTask(SubtypeItemClickListener this$1) {
        this.owner = this$1;
    }

    @Override
    public void run() {
        owner.activity.subtypeAdapter.notifyDataSetChanged();
    }
}
