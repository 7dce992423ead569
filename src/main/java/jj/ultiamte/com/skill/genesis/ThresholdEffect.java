package jj.ultiamte.com.skill.genesis;

import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.util.EnergyHelper;

import net.minecraft.world.entity.LivingEntity;

/** EP_STEAL resolved at a level: moves that percent of the target's EP to the wielder. */
public record ThresholdEffect(int level) {

    public void applyTo(LivingEntity wielder, LivingEntity target) {
        var existence = TensuraStorages.getExistenceFrom(target);
        // The level is a percent of the target's current EP. At 1000 EP and level 5, 50 moves to
        // the wielder.
        double stolen = existence.getEP() * level / 100.0;
        existence.setEP(existence.getEP() - stolen);
        EnergyHelper.gainMagicule(wielder, stolen, EnergyHelper.GainType.MAX);
    }
}
