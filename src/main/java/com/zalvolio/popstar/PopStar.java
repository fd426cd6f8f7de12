/*
 * Activity that sets up saved data, a full wake lock and payments before handing the engine a
 * PopStarLauncher. It then keeps the wake lock and the music in step with game pause and resume.
 */
package com.zalvolio.popstar;

import android.content.Context;
import android.os.PowerManager;

import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.ui.activity.GameActivity;
import com.orange.ui.launcher.GameLauncher;
import com.dalvorio.Utils.PaymentFacade;

public class PopStar extends GameActivity {

    private PowerManager.WakeLock wakeLock = null;

    @Override
    public GameLauncher CreateGameLauncher() {
        //初始化数据
        new SaveManager(this);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "mPowerManager");
        wakeLock.acquire();
        PaymentFacade.init(this);
        return new PopStarLauncher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PaymentFacade.shutdown();
    }

    @Override
    public synchronized void onPauseGame() {
        super.onPauseGame();
        SaveManager.save(GameData.hasSavedGame, false);
        SoundManager.pauseMusic();
        // Releasing only when held avoids an under-locked error from a reference-counted lock if
        // pause arrives twice in a row.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();

        // Checking isHeld keeps the acquire count at one, so the single release on the next pause
        // frees the lock.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        SoundManager.playMusic();
    }

}
