// Stand-in for Minecraft's Entity, facing +z, with NeoForge's attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {

    public Vec3 pos = new Vec3(0, 0, 0);
    public final Map<Class<?>, Object> data = new HashMap<>();
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final Random random = new Random();

    public Entity(Level level) {
        this.level = level;
        level.entities.add(this);
    }

    public Level level() { return level; }

    public UUID getUUID() { return uuid; }

    public boolean isAlive() { return level.entities.contains(this); }

    public Vec3 getEyePosition() { return pos.add(new Vec3(0, 1.6, 0)); }

    /**
     * Fixed at +z here; Minecraft derives it from pitch and yaw.
     */
    public Vec3 getLookAngle() { return new Vec3(0, 0, 1); }

    /**
     * A unit cube here; Minecraft sizes boxes from entity dimensions.
     */
    public AABB getBoundingBox() { return new AABB(pos, pos).inflate(0.5); }

    public void remove(RemovalReason reason) { level.entities.remove(this); }

    public DamageSources damageSources() { return new DamageSources(); }

    public Random getRandom() { return random; }

    public enum RemovalReason { KILLED }
}
