package com.lannovio.pdparking;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU, which this machine lacks: a GL20 whose calls do nothing and report
 * success (objects get ids, shaders compile and link), and the GL10 that Android hands to the
 * surface callbacks.
 */
public class GLStandIn {
	public static GL20 gl20() {
		int[] lastId = {0};
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "glCreateShader":
					case "glCreateProgram":
					case "glGenTexture":
					case "glGenBuffer":
					case "glGenFramebuffer":
					case "glGenRenderbuffer":
						return ++lastId[0];
					case "glGetShaderiv":
					case "glGetProgramiv":
						if ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)
							((IntBuffer) args[2]).put(0, 1);
						return null;
					case "glGetString":
						return "OpenGL ES 2.0";
					}
					return nothing(method.getReturnType());
				});
	}

	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGetString"))
						return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
					return nothing(method.getReturnType());
				});
	}

	private static Object nothing(Class<?> type) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == long.class) return 0L;
		if (type == float.class) return 0f;
		if (type == String.class) return "";
		return null;
	}
}
