/*
 * Implements VideoDialogHelper.PlayerHost with no overrides and holds only a back reference to the
 * MainReminderObserver that created it.
 */
package app.launch;

import app.video.dialog.VideoDialogHelper;

/**
 * 作用：Reminder 弹框关闭回调
 * 意义：VideoDialogHelper 的 PlayerHost 接口实现，不覆写任何方法。
 * 创建位置：MainReminderObserver.onChanged()
 */
public class ReminderDismissListener implements VideoDialogHelper.PlayerHost {

    public final MainReminderObserver owner;

    public ReminderDismissListener(MainReminderObserver owner) {
        this.owner = owner;
    }
}
