// Stand-in for Forge's mod loading: constructs the @Mod class, then registers the @Mod.EventBusSubscriber classes of its package.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
    public static void load(Class<?> modClass) throws Exception {
        modClass.getConstructor().newInstance();
        String packageName = modClass.getPackageName();
        for (URL url : Collections.list(modClass.getClassLoader().getResources(packageName.replace('.', '/')))) {
            Path folder = Path.of(url.toURI());
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(folder)) {
                classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path file : classFiles) {
                String name = packageName + "." + folder.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                // The annotation's value and modid are ignored, so client-only subscribers are
                // registered too; Forge registers a subscriber only on the sides its value lists.
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }
}
