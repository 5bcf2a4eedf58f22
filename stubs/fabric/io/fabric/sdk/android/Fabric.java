// Stand-in for Fabric: not the real library. Fabric's services (crash reports, Twitter) are not
// rebuilt, so with() starts no kit.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
