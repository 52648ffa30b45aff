/*
 * Loads every texture, region, font, mesh and the engine sound into static fields that the rest of
 * the game reads directly, so load must run once, after libGDX is up and before any screen draws.
 * Two helpers turn a bare name into a file under data/ or data/meshes/.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;

/**
 * Art, meshes, fonts and sounds, loaded once from the assets' data folder.
 */
public class Assets {
	public static Texture texture;
	public static Texture textureGrass;

	public static TextureRegion wheel, ic_pause, ic_cam, ic_controls, ic_arrows;
	public static TextureRegion gasPedal1, gasPedal2, brakePedal1, brakePedal2, gearUp, gearDown;
	public static TextureRegion star, title, moreGames, levelBt1, levelBt2;

	public static BitmapFont font1, font2, font3;

	public static Mesh meshCar, meshGrass, meshCone, meshFloor, meshWall, meshWallBig, meshFence;
	public static Mesh meshParking, meshCurb, meshCurbSmRed, meshCurbSmWhite;

	public static Sound sndEngine;

	public static void load() {
		texture = new Texture(Gdx.files.internal("data/texture.png"));
		textureGrass = new Texture(Gdx.files.internal("data/grass.png"));

		wheel = region("wheel");
		ic_pause = region("ic_pause");
		ic_cam = region("ic_cam");
		ic_controls = region("ic_controls");
		ic_arrows = region("ic_arrows");
		gasPedal1 = region("gasPedal1");
		gasPedal2 = region("gasPedal2");
		brakePedal1 = region("brakePedal1");
		brakePedal2 = region("brakePedal2");
		gearUp = region("gearUp");
		gearDown = region("gearDown");
		star = region("star");
		title = region("title");
		moreGames = region("moreGames");
		levelBt1 = region("levelBt1");
		levelBt2 = region("levelBt2");

		// All three fonts are libGDX's built-in default font, so they draw alike.
		font1 = new BitmapFont();
		font2 = new BitmapFont();
		font3 = new BitmapFont();

		meshCar = mesh("car");
		meshGrass = mesh("grass");
		meshCone = mesh("cone");
		meshFloor = mesh("floor");
		meshWall = mesh("wall");
		meshWallBig = mesh("wallBig");
		meshFence = mesh("fence");
		meshParking = mesh("parking");
		meshCurb = mesh("curb");
		meshCurbSmRed = mesh("curbSmRed");
		meshCurbSmWhite = mesh("curbSmWhite");

		// Only loaded here; whether it plays is decided by playSoundLoop from
		// Settings.soundEnabled at the moment of the call.
		sndEngine = Gdx.audio.newSound(Gdx.files.internal("data/engine.wav"));
	}

	/**
	 * Each region covers one whole texture of its own; region("wheel") reads data/wheel.png.
	 */
	private static TextureRegion region(String name) {
		return new TextureRegion(new Texture(Gdx.files.internal("data/" + name + ".png")));
	}

	/**
	 * Parses the OBJ model with a new loader each time and keeps only its first mesh; mesh("car")
	 * reads data/meshes/car.obj.
	 */
	private static Mesh mesh(String name) {
		return new ObjLoader().loadModel(Gdx.files.internal("data/meshes/" + name + ".obj")).meshes.first();
	}

	/**
	 * Loops the sound while sound is enabled; the id is -1 when it does not play.
	 */
	public static long playSoundLoop(Sound sound, float volume) {
		if (!Settings.soundEnabled) return -1;
		return sound.loop(volume);
	}
}
