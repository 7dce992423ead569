// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public record AABB(Vec3 min, Vec3 max) {

    public AABB expandTowards(Vec3 v) {
        Vec3 back = new Vec3(Math.min(v.x(), 0), Math.min(v.y(), 0), Math.min(v.z(), 0));
        return new AABB(min.add(back), max.add(v).add(back.scale(-1)));
    }

    public AABB inflate(double d) { return new AABB(min.add(new Vec3(-d, -d, -d)), max.add(new Vec3(d, d, d))); }

    public boolean intersects(AABB o) {
        return min.x() < o.max.x() && o.min.x() < max.x() && min.y() < o.max.y() && o.min.y() < max.y()
                && min.z() < o.max.z() && o.min.z() < max.z();
    }
}
