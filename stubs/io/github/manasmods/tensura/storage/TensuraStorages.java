// Stand-in for Tensura's TensuraStorages.
package io.github.manasmods.tensura.storage;

import io.github.manasmods.tensura.storage.ep.IExistence;

import net.minecraft.world.entity.Entity;

public class TensuraStorages {

    public static IExistence getExistenceFrom(Entity entity) {
        return (IExistence) entity.data.computeIfAbsent(IExistence.class, type -> new IExistence());
    }
}
