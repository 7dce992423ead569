// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String typeHolder, Entity entity) {

    public Entity getEntity() { return entity; }

    /**
     * Same as getEntity here; Minecraft tracks direct and causing entities separately.
     */
    public Entity getDirectEntity() { return entity; }
}
