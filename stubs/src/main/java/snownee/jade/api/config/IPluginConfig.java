// Stand-in for the host (Jade): a plugin's settings; the mod reads none.
package snownee.jade.api.config;

public interface IPluginConfig {
}
