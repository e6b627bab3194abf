// Stand-in for the Bukkit/Spigot 1.8.8 API: loads a plug-in jar in a class loader of its own and turns it on and off;
// a class that a jar does not hold is found among the other plug-in jars' classes, as on a Bukkit server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {

    private final Server server;
    private final List<PluginClassLoader> classLoaders = new CopyOnWriteArrayList<>();

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    /** A jar from the plugins folder: its plugin.yml names the main class; its data folder is plugins/<name>/. */
    public Plugin loadPlugin(File jar) throws Exception {
        PluginClassLoader classLoader = new PluginClassLoader(jar.toURI().toURL(), classLoaders);
        classLoaders.add(classLoader);
        return create(classLoader, jar.getParentFile());
    }

    /** A plug-in already on the class path, as the tests run it; its data folder is under the server's plugins folder. */
    public Plugin loadPlugin(Class<? extends Plugin> mainClass) throws Exception {
        return create(mainClass.getClassLoader(), new File(server.getWorldContainer(), "plugins"));
    }

    private Plugin create(ClassLoader classLoader, File pluginsFolder) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = classLoader.getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IllegalArgumentException("plugin.yml is missing");
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classLoader).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()), classLoader);
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }

    /** A jar's class loader: its own classes first, then those of the other plug-in jars, one copy of each. */
    private static final class PluginClassLoader extends URLClassLoader {

        static {
            ClassLoader.registerAsParallelCapable();
        }

        private final List<PluginClassLoader> classLoaders;

        PluginClassLoader(URL jar, List<PluginClassLoader> classLoaders) {
            super(new URL[]{jar}, JavaPluginLoader.class.getClassLoader());
            this.classLoaders = classLoaders;
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            try {
                return findOwnClass(name);
            } catch (ClassNotFoundException notOwn) {
                for (PluginClassLoader other : classLoaders) {
                    if (other == this) continue;
                    try {
                        return other.findOwnClass(name);
                    } catch (ClassNotFoundException notThere) {
                        // not in that jar either
                    }
                }
                throw notOwn;
            }
        }

        private Class<?> findOwnClass(String name) throws ClassNotFoundException {
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : super.findClass(name);
            }
        }
    }
}
