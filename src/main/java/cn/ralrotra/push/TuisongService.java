package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The "socket" push mode's service, in its plainest form: the settings and the login start and
 * stop it, and it stays started; the socket protocol it speaks is not known.
 */
public class TuisongService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
