/*
 * Base for components fed by remote configuration; ConfigManager is one of them and reads its
 * content as JSON text.
 */
package com.ut.mini.core.remote.base;

import java.util.List;

/**
 * 远程配置组件：配置中心按 getKeys() 的键取得配置内容后调用 update，删除时调用 remove
 */
public abstract class ConfigComponent {

    public abstract void update(String key, String content);

    public abstract List<String> getKeys();

    public abstract void remove(String key);
}
