// Stand-in for Minecraft's ProjectileUtil: the nearest entity in the area.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {

    public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 start, Vec3 end, AABB area,
                                                     Predicate<Entity> filter, float margin) {
        // Ignores end and margin; Minecraft clips each inflated box against the start-to-end
        // segment.
        return level.entities.stream().filter(e -> filter.test(e) && area.intersects(e.getBoundingBox()))
                .min(Comparator.comparingDouble(e -> e.pos.add(start.scale(-1)).length()))
                .map(EntityHitResult::new).orElse(null);
    }
}
