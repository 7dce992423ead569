// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {

    private float health;

    public LivingEntity(Level level, float health) {
        super(level);
        this.health = health;
    }

    /**
     * Always full damage and true; Minecraft's can refuse hits and reduce damage.
     */
    public boolean hurt(DamageSource source, float amount) {
        setHealth(health - amount);
        return true;
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, health); }

    public boolean isDeadOrDying() { return health <= 0; }

    public void die(DamageSource source) { }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }
}
