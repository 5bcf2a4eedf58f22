// Stand-in for Fabric's Kit: not the real library (Fabric's services are not rebuilt).
package io.fabric.sdk.android;

public abstract class Kit {
}
