package co.fennerel.vismachina.content.wheel;

import co.fennerel.vismachina.content.wand.IHaveWandInformation;
import co.fennerel.vismachina.content.wand.WandOverlayRenderer;
import co.fennerel.vismachina.content.wilt.Grazer;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.content.wisp.WispHost;
import co.fennerel.vismachina.content.wisp.WispInfo;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A spinning power source that a wisp drives by grazing fresh flowers. With the driving
 * {@link WispElement} seated, the wheel searches out nearby fresh flowers, spins while eating one,
 * wilts it (scheduling the flower to grow back), then seeks the next — a continuous, serialisable
 * eat–wilt–search loop.
 *
 * The actual search / eat / wilt loop lives in {@link Grazer}; this block entity just owns the wisp
 * and the turn rate.
 */
public class WispWheelBlockEntity extends GeneratingKineticBlockEntity implements WispHost, IHaveWandInformation {

    /** The element that makes the wheel turn. */
    public static final WispElement DRIVER = WispElement.GALE;

    /**
     * Generated speed while grazing; convertToDirection gives it a sign from FACING, and it drops
     * to 0 whenever isRunning is false.
     */
    public static final int SPEED = 16;

    @Nullable
    private WispElement wisp;

    /** The eat–wilt loop. */
    private final Grazer grazer = new Grazer(DRIVER.getFlowerTag());
    /** How many fresh flowers are within reach — surfaced to the goggles. */
    private int freshFlowers;
    /** How many wilted flowers are within reach, each recovering on its own. */
    private int wiltedFlowers;

    public WispWheelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** True while the wisp is in and there is a flower to graze. */
    public boolean isRunning() {
        // Both conditions are needed: a seated element other than DRIVER, or DRIVER with no
        // target, leaves the wheel still.
        return wisp == DRIVER && grazer.isFeeding();
    }

    /** Fresh, eat-able flowers within reach — refreshed on a slow cadence (UI / goggles only). */
    public int getFreshFlowers() {
        return freshFlowers;
    }

    /** Wilted flowers within reach, each recovering on its own. */
    public int getWiltedFlowers() {
        return wiltedFlowers;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Re-derive the rotation on load when this wheel has no other source, or when its own
        // speed is above what the network currently runs at.
        if (!hasSource() || getGeneratedSpeed() > getTheoreticalSpeed())
            updateGeneratedRotation();
    }

    @Override
    public void tick() {
        super.tick();

        // Grazing is decided on the server only. The client sees the target through write/read
        // after notifyUpdate, and here it only draws particles.
        if (level.isClientSide) {
            if (isRunning()) {
                spawnWindParticles();
                grazer.clientParticles(level, wispCentre(), wisp.getColor());
            }
            return;
        }

        // Grazer.tick reports a change only when feeding starts or stops. Rotation and the client
        // copy are resynced then, not every tick.
        if (grazer.tick((ServerLevel) level, worldPosition, wisp == DRIVER)) {
            updateGeneratedRotation();
            notifyUpdate();
        }
    }

    /** Refresh the flower census on a slow cadence, only syncing the tooltip when a count moves. */
    @Override
    public void lazyTick() {
        super.lazyTick();
        if (level.isClientSide)
            return;
        int fresh = grazer.countFresh(level, worldPosition);
        int wilted = grazer.countWilted(level, worldPosition);
        // Sync only when a count moves, so an unchanged census sends no update packet.
        if (fresh != freshFlowers || wilted != wiltedFlowers) {
            freshFlowers = fresh;
            wiltedFlowers = wilted;
            notifyUpdate();
        }
    }

    /** The wisp's float position: the axle centre, pushed out along the face's reverse normal. */
    public Vec3 wispCentre() {
        // 0.3125 is 5/16 of a block, the same stand-off as WISP_DISTANCE in the renderer, so the
        // particles meet the drawn wisp.
        Direction facing = getBlockState().getValue(WispWheelBlock.FACING);
        // 5px along -normal.
        return Vec3.atCenterOf(worldPosition).subtract(Vec3.atLowerCornerOf(facing.getNormal()).scale(0.3125));
    }

    private void spawnWindParticles() {
        RandomSource random = level.random;
        // Spawns on roughly one client tick in four.
        if (random.nextInt(4) != 0)
            return;

        Direction facing = getBlockState().getValue(WispWheelBlock.FACING);
        Vec3 centre = wispCentre();
        double ang = random.nextDouble() * Math.PI * 2;
        double radius = 0.25 + random.nextDouble() * 0.15;
        // Build an orthonormal basis (u, v) spanning the plane perpendicular to the wheel's axis.
        Vec3 axis = Vec3.atLowerCornerOf(facing.getNormal());
        // The seed must not be parallel to the axis, or the cross product is zero and the basis
        // collapses. The axis is a unit step, so y is 0 or ±1.
        Vec3 seed = Math.abs(axis.y) < 0.9 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
        Vec3 u = axis.cross(seed).normalize();
        Vec3 v = axis.cross(u).normalize();
        Vec3 pos = u.scale(Math.cos(ang) * radius).add(v.scale(Math.sin(ang) * radius));
        // Tangential drift, so particles swirl around the wheel in its spin direction.
        Vec3 vel = u.scale(-Math.sin(ang)).add(v.scale(Math.cos(ang))).scale(0.02 * Math.signum(getSpeed()));
        // The velocity is the derivative of pos with respect to the angle, so it is tangent to the
        // circle. At speed 0 signum makes the drift zero.
        level.addParticle(ParticleTypes.SMALL_GUST, centre.x + pos.x, centre.y + pos.y, centre.z + pos.z, vel.x, vel.y,
                vel.z);
    }

    @Override
    public float getGeneratedSpeed() {
        if (!isRunning())
            return 0;
        return convertToDirection(SPEED, getBlockState().getValue(WispWheelBlock.FACING));
    }

    @Override
    @Nullable
    public WispElement getWisp() {
        return wisp;
    }

    @Override
    public boolean canReceiveWisp() {
        // Any element may be seated, but only DRIVER turns the wheel.
        return wisp == null;
    }

    @Override
    @Nullable
    public WispElement takeWisp() {
        WispElement taken = wisp;
        wisp = null;
        // Clearing the target means a later reseat starts a fresh search, and after the sync the
        // client's particles stop.
        grazer.stop();
        updateGeneratedRotation();
        notifyUpdate();
        return taken;
    }

    @Override
    public void receiveWisp(WispElement element) {
        wisp = element;
        // Seek flowers up front if this element actually drives the wheel; server-side only.
        if (wisp == DRIVER && !level.isClientSide)
            grazer.find(level, worldPosition);
        // This runs after find, so a flower found just now already counts as running and the wheel
        // starts turning in this same call.
        updateGeneratedRotation();
        notifyUpdate();
    }

    @Override
    public boolean addToWandTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        tooltip.addAll(WispInfo.describe(this));
        return true;
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        boolean added = super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        WandOverlayRenderer.appendWandLines(this, tooltip, isPlayerSneaking);
        // Returns true if anything at all was appended, including lines from the wand overlay.
        return added || !tooltip.isEmpty();
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        // No key is written when the socket is empty; read treats a missing key as null.
        if (wisp != null)
            compound.putString("Wisp", wisp.getSerializedName());
        grazer.write(compound);
        compound.putInt("Fresh", freshFlowers);
        compound.putInt("Wilted", wiltedFlowers);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        wisp = compound.contains("Wisp") ? WispElement.byName(compound.getString("Wisp")) : null;
        grazer.read(compound);
        freshFlowers = compound.getInt("Fresh");
        wiltedFlowers = compound.getInt("Wilted");
    }
}
