// Stand-in for the Bukkit API: holds event methods.
package org.bukkit.event;

public interface Listener {
}
