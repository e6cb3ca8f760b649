/*
 * Maps a requested service type to a registered implementation class through
 * Companion.INSTANCE.serviceClassMap and builds it by reflection. get keeps one shared object per
 * implementation class in instanceMap, while getNew builds a fresh, uncached object on each call.
 * Both return null when no implementation is registered or when construction throws.
 */
package com.tencent.qqmini.sdk.core.proxy;

import com.tencent.qqmini.sdk.annotation.MiniKeep;
import com.tencent.qqmini.sdk.launcher.log.QMLog;

import config.Companion;

@MiniKeep
public class ProxyManager {
    public static <T> T get(Class<T> cls) {
        Companion engine = Companion.INSTANCE;
        Class cls2 = (Class) engine.serviceClassMap.get(cls);
        if (cls2 == null) {
            return null;
        }
        Object instance = engine.instanceMap.get(cls2);
        if (instance == null) {
            // create the shared instance once, checked again under the lock
            synchronized (engine) {
                instance = engine.instanceMap.get(cls2);
                if (instance == null) {
                    try {
                        // Needs an accessible no-argument constructor; on failure nothing is
                        // stored, so the next get call tries again.
                        instance = cls2.newInstance();
                        QMLog.i("ProxyServiceEngine", "Create a new proxy instance of " + cls2);
                        engine.instanceMap.put(cls2, instance);
                    } catch (Exception e) {
                        QMLog.e("ProxyServiceEngine", "Failed to create instance of " + cls2, e);
                    }
                }
            }
        }
        return (T) instance;
    }

    /**
     * The lock is on the same engine object that get uses, so creation here never overlaps a
     * first-time creation in get.
     */
    public static <T> T getNew(Class<T> cls) {
        T t = null;
        Class cls2 = (Class) Companion.INSTANCE.serviceClassMap.get(cls);
        if (cls2 == null) {
            QMLog.w("ProxyServiceEngine", "Can NOT find service class: " + cls);
            return null;
        }
        synchronized (Companion.INSTANCE) {
            try {
                QMLog.i("ProxyServiceEngine", "Create a new proxy cls:" + cls2);
                t = (T) cls2.newInstance();
            } catch (Exception e) {
                QMLog.e("ProxyServiceEngine", "Failed to create cls:" + cls2);
            }
        }
        return t;
    }
}
