// Stand-in for the host (Minecraft 1.21.1): the one client, holding the player, the level, what the cross-hair points at and the renderers.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.equipment.goggles.GogglesItem;
import com.simibubi.create.foundation.gui.RemovedGuiUtils;
import com.tterrag.registrate.builders.BlockEntityBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import snownee.jade.api.BlockAccessor;
import snownee.jade.impl.WailaRegistration;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Null until a player has joined a level. */
    public LocalPlayer player;
    public ClientLevel level;
    public HitResult hitResult;
    public final Options options = new Options();
    public MultiPlayerGameMode gameMode;
    public final Font font = new Font();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    /** The single-player server's level, of which the client's level is the copy; set by startWorld. */
    public ServerLevel serverLevel;
    private ModLoader.LoadedMod mod;
    private WailaRegistration jade;
    private final Map<BlockEntityType<?>, BlockEntityRenderer<BlockEntity>> renderers = new HashMap<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** The stand-in has no pause screen, so the game always runs. */
    public boolean isPaused() {
        return false;
    }

    /**
     * Joins a new single-player world in the host's order: the level's load event on the game bus, then the
     * spawn is chosen, then the server-started event; a client's copy of the level, and one player on each side
     * standing at the spawn.
     */
    public ServerPlayer startWorld(ModLoader.LoadedMod mod) {
        this.mod = mod;
        jade = WailaRegistration.load(mod.classes());
        serverLevel = new ServerLevel(BlockPos.ZERO);
        level = new ClientLevel();
        serverLevel.clientCopy = level;
        NeoForge.EVENT_BUS.post(new LevelEvent.Load(serverLevel));
        serverLevel.setDefaultSpawnPos(new BlockPos(0, 64, 0));
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(new MinecraftServer(serverLevel)));
        ServerPlayer server = new ServerPlayer(serverLevel, GameType.SURVIVAL);
        server.setPos(0.5, 64, 0.5);
        serverLevel.addFreshEntity(server);
        player = new LocalPlayer(level, server, GameType.SURVIVAL);
        player.setPos(0.5, 64, 0.5);
        gameMode = new MultiPlayerGameMode(GameType.SURVIVAL);
        return server;
    }

    /** One game tick: the server's level, then the client's: ClientTickEvent.Post and the client level. */
    public void tick() {
        serverLevel.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        level.tick();
    }

    /**
     * Draws one frame: the GUI layers, Create's goggle overlay and Jade's tooltip for the looked-at block, then
     * each block entity of the client level that has a renderer.
     */
    @SuppressWarnings("unchecked")
    public void frame(GuiGraphics gui, MultiBufferSource buffers) {
        DeltaTracker delta = runsNormally -> 0;
        for (LayeredDraw.Layer layer : mod.guiLayers().layers)
            layer.render(gui, delta);
        if (hitResult instanceof BlockHitResult hit) {
            BlockPos pos = hit.getBlockPos();
            BlockEntity be = level.getBlockEntity(pos);
            List<Component> goggles = new ArrayList<>();
            if (GogglesItem.isWearingGoggles(player) && be instanceof IHaveGoggleInformation info
                    && info.addToGoggleTooltip(goggles, player.isShiftKeyDown()))
                RemovedGuiUtils.drawHoveringText(gui, goggles, gui.guiWidth() / 2, gui.guiHeight() / 2, gui.guiWidth(),
                        gui.guiHeight(), -1, 0, 0, 0, font);
            List<Component> jadeLines = jade.tooltip(new BlockAccessor() {
                public BlockEntity getBlockEntity() {
                    return be;
                }

                public Player getPlayer() {
                    return player;
                }

                public BlockState getBlockState() {
                    return level.getBlockState(pos);
                }

                public BlockPos getPosition() {
                    return pos;
                }
            });
            for (int i = 0; i < jadeLines.size(); i++)
                gui.drawString(font, jadeLines.get(i), gui.guiWidth() / 2, 4 + 10 * i, 0xFFFFFFFF);
        }
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context();
        BlockEntityBuilder.RENDERERS.forEach((entry, factory) -> renderers.computeIfAbsent(entry.get(),
                type -> (BlockEntityRenderer<BlockEntity>) factory.get().apply(context)));
        for (BlockEntity be : List.copyOf(level.blockEntities.values())) {
            BlockEntityRenderer<BlockEntity> renderer = renderers.get(be.getType());
            if (renderer == null)
                continue;
            PoseStack ms = new PoseStack();
            ms.translate(be.getBlockPos().getX(), be.getBlockPos().getY(), be.getBlockPos().getZ());
            renderer.render(be, 0, ms, buffers, LightTexture.FULL_BRIGHT, 655360);
        }
    }

    public BlockRenderDispatcher getBlockRenderer() {
        return blockRenderer;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }
}
