/*
 * Runs one parking level. setLevel parses a level entry into the car and map objects. update
 * advances the clock and tests the car's quad against each collidable object, marking crashes,
 * pushed cones and parking. It then moves everything and drives the engine sound. Callers read
 * checkVictory and checkGameOver after update, and crashed and victory stay set until the next
 * setLevel.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZWorld {
	
	Car car;
	WorldRenderer renderer;
	
	int conesMoveLimit;
	
	 /**
	  * Holds the remaining seconds as "mm:ss" text, rebuilt on every update.
	  */
	 String strTime;

	int cartype = 0;
	int carToSet = 0;

	public boolean bought1=true;
	public boolean bought2 = false;
	public boolean bought3 = false;
	public boolean bought4 = false;

	public int cameraType;

	boolean crashed;
	public boolean victory = false;

	public int movedCones = 0;
	/**
	 * Seconds left, counting down once per second except on level 0.
	 */
	int toGo;



	float elapsed=0;

	public List<ZObject> map;
	public List<ZObject> colList;
	public int sensor1;
	public int sensor2;
	public int sensor3;
	public int sensor4;
	
	int sensorsTrigerred;

	public String[] levels;
	
	int timeLimit;
	int timePenalty=0;
	
	float delta;
	
	public int level=0;
	public int stars;
	
	public String endReason;
	
	public boolean running;
	
	private long lsndEngine;
	public boolean sndEnginePlaying=false;
	private long lsndHitWall;
	
	Random rand;
	
	private ZTimer timeSensors;
	public String title;
	
	private ZTimer timeCones;

	public ZWorld(){
		cartype = Settings.car;
		stars=Settings.score;
		bought1=Settings.bought1;
		bought2=Settings.bought2;
		bought3=Settings.bought3;
		bought4=Settings.bought4;
		renderer = new WorldRenderer20(this);
		rand = new Random();
		
	map = new ArrayList<ZObject>();
	colList = new ArrayList<ZObject>();
	String fileContent = Gdx.files.internal("data/levels.txt").readString("UTF8");
	// Line breaks are removed before splitting, so each '#'-separated piece is one level entry,
	// indexed by level.
	levels = HelperTools.RemoveLineTerminationCharacters(fileContent).split("#");
	

	}
	
	public void setLevel(){
		
		crashed=false;
		victory = false;
		movedCones = 0;
		
		timeSensors = new ZTimer(0.5f,ZTimer.NONREPEATING);
		timeCones = new ZTimer(0.5f,ZTimer.NONREPEATING);
		
	map.clear();
	colList.clear();
	sensor1 = 0;
	sensor2 = 0;
	sensor3 = 0;
	sensor4 = 0;
	sensorsTrigerred=0;
	// An entry splits on '@' into a header and objects. The header holds the seconds limit, the
	// cone move limit and the title. Objects are separated by ';' and each has comma fields: type
	// at 1, position at 2 and 3, rotation in radians at 5, and size at 6 and 7.
	String[] lev = levels[level].split("@");
	String[] data = lev[0].split(",");
	String[] objects=lev[1].split(";");
	toGo=Integer.parseInt(data[0]);
	timeLimit = toGo;
	timePenalty=0;
	conesMoveLimit=Integer.parseInt(data[1]);
	title=data[2];
	
		for (int i=0; i<objects.length;i++){
	String[] ob=objects[i].split(",");
	float x = Float.valueOf(ob[2]);
	float y = Float.valueOf(ob[3]);
	float dx = Float.valueOf(ob[6]);
	float dy = Float.valueOf(ob[7]);
	if ((Math.abs(x)<11)&&(Math.abs(x)<11)){
	float rot=(float) Math.toDegrees(Float.valueOf(ob[5]));
	
	
	// Any suffix after a dot is dropped, so "Cone.001" matches as "Cone".
	if (ob[1].contains(".")){
		ob[1]= ob[1].substring(0, ob[1].indexOf("."));
	}
	
	
	if (ob[1].contentEquals("Car")){
		car = new Car(x,y,dx,dy);
		car.carAngle=rot;
	}
	if ((ob[1].contentEquals("Wall"))||(ob[1].contentEquals("WallBig"))||(ob[1].contentEquals("Fence"))||(ob[1].contentEquals("CurbSmWhite"))||(ob[1].contentEquals("CurbSmRed"))||(ob[1].contentEquals("Curb"))||(ob[1].contentEquals("Parking"))){
		GameObject ob1= new GameObject(x,y,dx,dy, rot);
		ob1.colliding=true;
		ob1.type=ob[1];
		map.add(ob1);
	}
	if (ob[1].contentEquals("Cone")){
		DynamicGameObject ob1= new DynamicGameObject(x,y,dx,dy, rot);
		ob1.colliding=true;
		// Cones are dynamic objects, so a push moves them and damping slows them down.
		ob1.setLinearDamping(0.95f);
		ob1.type=ob[1];
		map.add(ob1);
	}
	
	// Floor objects are added without setting colliding.
	if (ob[1].contentEquals("Floor")){
		GameObject ob1= new GameObject(x,y,dx,dy, rot);
		ob1.type=ob[1];
		map.add(ob1);
	}
	
	}
		}
	
	}
	
	public void update(float deltaTime){
		delta=deltaTime;
		
		
		
		
		// This is formatted from toGo before the frame's decrement, so 125 gives 2 and 5, padded
		// to "02:05".
		int min = toGo/60;
		int sec = toGo-(min*60);
		String mi=Integer.toString(min);
		String se = Integer.toString(sec);
		
		if (min<10){
			mi="0"+mi;
		}
		
		if (sec<10){
			se="0"+se;
		}
		
		strTime=mi+":"+se;
			
		
		elapsed +=deltaTime;
		if (elapsed>=1.0f){
			// elapsed is reset to zero rather than reduced by one, so time beyond a full second is
			// dropped.
			elapsed =0.0f;
			if (level!=0){
			toGo --;
			}
		}
		
		checkCollision();
		
		
		// Collisions use the previous frame's vertices, since the car and objects move only after
		// these checks.
		for (ZObject cl:colList){
			if (cl!=null){
			if (cl.getType().contentEquals("Curb")) {
				crashed = true;
			}
			if (cl.getType().contentEquals("Wall")) {
				crashed = true;

			}
			if (cl.getType().contentEquals("WallBig")) {
				crashed = true;

			}
			if (cl.getType().contentEquals("CurbSmWhite")) {
				crashed = true;

			}
			if (cl.getType().contentEquals("CurbSmRed")) {
				crashed = true;
			}
			if (cl.getType().contentEquals("Fence")) {
				crashed = true;
			}
			// Every overlapping cone takes the car's velocity and is marked moved, which
			// countMovedCones then counts.
			if (cl.getType().contentEquals("Cone")) {
				cl.setVelocity(new Vector2(car.carVec.scl(car.v)));
				cl.setMoved();

			}
			if (cl.getType().contentEquals("Parking")) {
				// the car is parked when all four of its corners lie inside the parking spot
				if ((OverlapTester.pointInsideQuad(car.verts[0],cl.getVerts()[0], cl.getVerts()[1], cl.getVerts()[2], cl.getVerts()[3]))&&
						(OverlapTester.pointInsideQuad(car.verts[1],cl.getVerts()[0], cl.getVerts()[1], cl.getVerts()[2], cl.getVerts()[3]))&&		
						(OverlapTester.pointInsideQuad(car.verts[2],cl.getVerts()[0], cl.getVerts()[1], cl.getVerts()[2], cl.getVerts()[3]))&&		
						(OverlapTester.pointInsideQuad(car.verts[3],cl.getVerts()[0], cl.getVerts()[1], cl.getVerts()[2], cl.getVerts()[3]))){
					victory=true;
				}
			}
			}
			
		}
		if (crashed) {
			for (ZObject obj : colList) {
				System.out.println(obj.getType());
			}
		}
		
		movedCones=countMovedCones();
		
		
		car.update(deltaTime);
		for (int i = 0; i < map.size(); i++) {
			ZObject ob = map.get(i);
			ob.update(deltaTime);
		}
		updateSounds();
	}
	
	
	
	public boolean checkVictory(){
		if (victory){
			// This unlocks a level only when the highest unlocked one is finished. A repeat call
			// finds level no longer equal to levelsEnabled, so the increment happens once.
			if (level==Settings.levelsEnabled){
				Settings.levelsEnabled++;
			}
			return true;
		}
		return false;
	}
	
	public boolean checkGameOver(){
		// Time-up is checked first, so when both happen endReason is "time up". Level 0 never
		// times out.
		if ((toGo==0) &&(level!=0)){
			endReason="time up";
			return true;
		}
		else
		if (crashed){
			endReason="crashed";
			return true;
		}
		return false;
	}
	
	
	public int countMovedCones(){
		int count=0;
		for (ZObject obj: map){
			if (obj.getMoved()&&(obj.getType().contentEquals("Cone"))){
				count++;
			}
		}
		return count;
		
	}
	
	private void updateSounds(){
		// The loop starts once when the car begins moving, and stop is called on every frame it
		// stands still.
		if (!sndEnginePlaying && car.v!=0){
		sndEnginePlaying=true;
		lsndEngine=Assets.playSoundLoop(Assets.sndEngine, 0.5f);
		}
		if (car.v==0){
			Assets.sndEngine.stop(lsndEngine);
			sndEnginePlaying=false;
		}
		if (car.v!=0){
			// Pitch follows speed in either direction, so v = -1.5 gives 0.75.
			Assets.sndEngine.setPitch(lsndEngine, Math.abs(car.v)/2);
		}
		
		
	}
	
	public void soundStop(){
		Assets.sndEngine.stop(lsndEngine);
		sndEnginePlaying=false;
	}
	
	public void checkCollision(){
		// Rebuilt on each call with every collidable map object whose quad overlaps the car's four
		// corners.
		colList.clear(); 
		for (int i = 0; i < map.size(); i++) {
			ZObject ob = map.get(i);
			if (ob.getCollidable())
			if (OverlapTester.twoQuads(car.verts[0],car.verts[1],car.verts[2],car.verts[3], ob.getVerts()[0], ob.getVerts()[1], ob.getVerts()[2], ob.getVerts()[3])) {
				colList.add(ob);

			}

		}
	}

}
