/*
 * Draws the campfire pot's contents on the client. The render method sets up a frame centred on
 * the block and calls renderItem, which draws any stacks in slots 0 to 9 spinning above the pot.
 * It then draws a flat, tinted fluid surface whose height follows how full the tank is. Both steps
 * run only while te.isWorking() is false. Each drawing step is wrapped in a func_179094_E /
 * func_179121_F pair, so the transforms it sets do not carry over to later steps or to other
 * renders.
 */
package cn.ixvino.ppot.pot.camppot;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import org.lwjgl.opengl.GL11;

/**
 * Marked client-only with Forge's SideOnly, so code that runs on a dedicated server must not
 * reference this class.
 */
@SideOnly(Side.CLIENT)
public class RenderTileEntityCampfirePot extends TileEntitySpecialRenderer<TileEntityCampfirePot> {

	/**
	 * Called once per frame for each pot, with x, y, z as the block's render position. Items are
	 * drawn first in their own frame, then the fluid in a second frame that again starts from x,
	 * y, z.
	 */
	@Override
	public void func_192841_a(TileEntityCampfirePot te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);

		GlStateManager.func_179126_j();
		GlStateManager.func_179143_c(GL11.GL_LEQUAL);
		GlStateManager.func_179132_a(true);
		GlStateManager.func_179129_p();

		GlStateManager.func_179094_E();

		GlStateManager.func_179091_B();

		GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 1.5F, (float) z + 0.5F); // post-move
		GlStateManager.func_179152_a(1.0F, -1.0F, -1.0F);
		GlStateManager.func_179109_b(0.0F, 1.0F, 0.0F); // post-flip
		GlStateManager.func_179152_a(0.9995F, 0.9995F, 0.9995F); // avoid z-fighting (delamination)
		GlStateManager.func_179109_b(0.0F, -1.0F, 0.0F);

		GlStateManager.func_179089_o(); // enableCull
		GlStateManager.func_179101_C(); // disableRescaleNormal

		GlStateManager.func_179121_F();
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);


		// The frame is moved to the block's horizontal centre at its base. renderItem places
		// everything relative to this point and does not use its own position arguments for
		// placement.
		GlStateManager.func_179094_E();

		// render items

		GlStateManager.func_179109_b((float) x + 0.5F, (float) y, (float) z + 0.5F);

		if (!te.isWorking()) {
			this.renderItem(te, x, y, z, partialTicks);
		}

		GlStateManager.func_179121_F();

		// The fluid is read with partialTicks and may be null, which skips the fluid step
		// entirely.
		FluidStack fluid = te.getFluidForRendering(partialTicks);
		// render fluid
		if (!te.isWorking() && fluid != null) {
			// Lighting is turned off and alpha blending is turned on so a translucent fluid colour
			// mixes with what lies behind it. The three calls at 101 to 103 undo this in reverse
			// order.
			RenderHelper.func_74518_a();
			GlStateManager.func_179147_l();
			GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

			GlStateManager.func_179094_E();

			// Fluid sprites come from the block texture atlas, so that atlas must be bound before
			// the quad is drawn.
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);

			Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder buffer = tessellator.func_178180_c();
			// This vertex format expects position, colour, texture and lightmap values in that
			// order. Each vertex chain below supplies them in exactly that order before
			// func_181675_d.
			buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);

			// get the still texture, falling back to the missing sprite
			TextureAtlasSprite still = Minecraft.func_71410_x().func_147117_R().getTextureExtry(fluid.getFluid().getStill(fluid).toString());
			// An unknown still-texture name gives null here, so the quad falls back to the atlas's
			// missing sprite instead of failing.
			if (still == null) still = Minecraft.func_71410_x().func_147117_R().func_174944_f();

			// The packed light value holds one lightmap coordinate in its high 16 bits and the
			// other in its low 16 bits. Both are split out and passed to every vertex.
			int brightness = Minecraft.func_71410_x().field_71441_e.func_175626_b(te.func_174877_v(), fluid.getFluid().getLuminosity(fluid));
			int lx = brightness >> 16 & 0xFFFF;
			int ly = brightness & 0xFFFF;

			// The colour is unpacked as 0xAARRGGBB. For example, 0x80FF0000 gives r=255, g=0, b=0
			// and a=128, so the fluid is half-transparent red.
			int color = fluid.getFluid().getColor(fluid);
			int r = (color >> 16) & 0xFF;
			int g = (color >> 8) & 0xFF;
			int b = color & 0xFF;
			int a = (color >> 24) & 0xFF;

			// The height runs from 0.5 for an empty tank to 0.9 for a full one. For example, 500
			// units in a 1000-unit tank gives 0.5 + 0.4 × 0.5 = 0.7. A tank capacity of zero would
			// divide by zero here.
			double height = 0.5 + (0.4 * ((double) fluid.amount / te.tank.getCapacity()));

			// Together with the 0.8 scale, the quad spans 0.1 + 0.8 × 0.125 = 0.2 to 0.1 + 0.8 ×
			// 0.875 = 0.8 across the block. It sits 0.4 (empty) to 0.72 (full) above the block's
			// base.
			GlStateManager.func_179137_b(x + 0.1, y, z + 0.1);
			GlStateManager.func_179139_a(0.8, 0.8, 0.8);

			// The four corners go around the square in order. Each one takes the sprite's texture
			// coordinate for the matching corner, so the whole still texture is stretched once
			// across the surface.
			buffer.func_181662_b(0.125, height, 0.125).func_181669_b(r, g, b, a).func_187315_a(still.func_94209_e(), still.func_94206_g()).func_187314_a(lx, ly).func_181675_d();
			buffer.func_181662_b(0.125, height, 0.875).func_181669_b(r, g, b, a).func_187315_a(still.func_94209_e(), still.func_94210_h()).func_187314_a(lx, ly).func_181675_d();
			buffer.func_181662_b(0.875, height, 0.875).func_181669_b(r, g, b, a).func_187315_a(still.func_94212_f(), still.func_94210_h()).func_187314_a(lx, ly).func_181675_d();
			buffer.func_181662_b(0.875, height, 0.125).func_181669_b(r, g, b, a).func_187315_a(still.func_94212_f(), still.func_94206_g()).func_187314_a(lx, ly).func_181675_d();
			// Sends the buffered quad to be drawn. Nothing appears until this call.
			tessellator.func_78381_a();

			GlStateManager.func_179084_k();
			GlStateManager.func_179121_F();
			RenderHelper.func_74519_b();
		}
	}

	/**
	 * Slots 0 to 8 are drawn as small stacks at fixed scattered offsets, and slot 9 is drawn
	 * larger and higher. Every stack spins at the same rate, driven by the world's tick counter.
	 */
	@SuppressWarnings("deprecation")
	protected void renderItem(TileEntityCampfirePot te, double posX, double posY, double posZ, float partialTicks) {
		ItemStack result = te.func_70301_a(9);
		// This compares references, so only the shared field_190927_a instance is skipped. Any
		// other stack in the slot is drawn.
		if (result != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			// The scale is applied before the translation, so the 2.675 offset is in scaled units.
			// That puts the item 2.675 × 0.35 ≈ 0.94 blocks above the base.
			float scale = 0.35F;//set size
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(0.0F,2.675F,0.0F);//set height

			// The angle is the tick count modulo 360, doubled, so it spans 0 to 718 degrees. For
			// example, tick 1000 gives 280, then 560. This means two full turns every 360 ticks,
			// and no partialTicks smoothing is applied.
			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			GlStateManager.func_179114_b(rot, 0.0F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(result, ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
		// The ingredients use a 0.3 scale, so the 2.5 offset is a height of 0.75 blocks. Their
		// differing horizontal offsets (scaled by 0.3 as well) keep the nine stacks apart.
		ItemStack ingredient0 = te.func_70301_a(0);
		if (ingredient0 != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			float scale = 0.3F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(0.1F,2.5F,0.0F);

			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			GlStateManager.func_179114_b(rot, 0.0F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(ingredient0,ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
		ItemStack ingredient1= te.func_70301_a(1);
		if (ingredient1 != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			float scale = 0.3F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(0.5F,  2.5F, 0.0F);

			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			GlStateManager.func_179114_b(rot, 0.0F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(ingredient1,ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
		ItemStack ingredient2= te.func_70301_a(2);
		if (ingredient2 != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			float scale = 0.3F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(-0.23F,  2.5F, 0.75F);

			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			// The spin axis here is (0.3, 1, 0) rather than straight up. This slot and slot 6
			// wobble while they turn.
			GlStateManager.func_179114_b(rot, 0.3F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(ingredient2,ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
		ItemStack ingredient3= te.func_70301_a(3);
		if (ingredient3 != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			float scale = 0.3F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(0.5F,  2.5F, -0.75F);

			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			GlStateManager.func_179114_b(rot, 0.0F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(ingredient3,ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
		ItemStack ingredient4= te.func_70301_a(4);
		if (ingredient4 != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			float scale = 0.3F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(-0.5F,  2.5F, -0.5F);

			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			GlStateManager.func_179114_b(rot, 0.0F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(ingredient4,ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
		ItemStack ingredient5= te.func_70301_a(5);
		if (ingredient5 != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			float scale = 0.3F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(0.6F,  2.5F, 0.5F);

			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			GlStateManager.func_179114_b(rot, 0.0F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(ingredient5,ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
		ItemStack ingredient6= te.func_70301_a(6);
		if (ingredient6 != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			float scale = 0.3F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(-0.65F,  2.5F, 0.4F);

			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			GlStateManager.func_179114_b(rot, 0.3F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(ingredient6,ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
		ItemStack ingredient7= te.func_70301_a(7);
		if (ingredient7 != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			float scale = 0.3F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(-0.4F,  2.5F, -0.75F);

			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			GlStateManager.func_179114_b(rot, 0.0F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(ingredient7,ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
		// Slot 8 is the last ingredient. Slot 9 was already drawn above the ingredients at the
		// start of the method.
		ItemStack ingredient8= te.func_70301_a(8);
		if (ingredient8 != ItemStack.field_190927_a) {
			GlStateManager.func_179094_E();

			float scale = 0.3F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179109_b(-0.75F,  2.5F, -0.1F);

			float rot = te.func_145831_w().func_82737_E() % 360;
			rot *= 2.0F;
			GlStateManager.func_179114_b(rot, 0.0F, 1.0F, 0.0F);

			Minecraft.func_71410_x().func_175599_af().func_181564_a(ingredient8,ItemCameraTransforms.TransformType.FIXED);

			GlStateManager.func_179121_F();
		}
	}
}
