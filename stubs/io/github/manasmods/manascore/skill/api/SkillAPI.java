// Stand-in for ManasCore's SkillAPI.
package io.github.manasmods.manascore.skill.api;

import io.github.manasmods.manascore.skill.impl.SkillStorage;

import net.minecraft.world.entity.Entity;

public class SkillAPI {

    public static SkillStorage getSkillsFrom(Entity entity) {
        return (SkillStorage) entity.data.computeIfAbsent(SkillStorage.class, type -> new SkillStorage());
    }
}
