/*
 * Stand-in for the Bukkit API.
 */
package org.bukkit;

public record NamespacedKey(String namespace, String getKey) {

    @Override
    public String toString() {
        return namespace + ":" + getKey;
    }
}
