// Stand-in for Tensura's EnergyHelper: magicule raises EP.
package io.github.manasmods.tensura.util;

import io.github.manasmods.tensura.storage.TensuraStorages;

import net.minecraft.world.entity.LivingEntity;

public class EnergyHelper {

    public enum GainType { MAX }

    public static void gainMagicule(LivingEntity entity, double amount, GainType type) {
        var existence = TensuraStorages.getExistenceFrom(entity);
        existence.setEP(existence.getEP() + amount);
    }
}
