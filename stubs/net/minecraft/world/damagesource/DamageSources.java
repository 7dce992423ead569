// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {

    public DamageSource magic() { return new DamageSource("magic", null); }

    public DamageSource genericKill() { return new DamageSource("generic_kill", null); }
}
