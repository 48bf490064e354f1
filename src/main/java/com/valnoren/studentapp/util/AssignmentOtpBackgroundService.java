/*
 * A started service that refuses binding, because onBind returns null, and whose onTaskRemoved
 * only calls the superclass.
 */
package com.valnoren.studentapp.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AssignmentOtpBackgroundService extends Service {

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);


    }


}
