/*
 * Stand-in for the Bukkit API (the host server, which is not rebuilt here): a namespace and a key,
 * written as namespace:key.
 */
package org.bukkit;

public record NamespacedKey(String namespace, String key) {

    public String getNamespace() {
        return namespace;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
