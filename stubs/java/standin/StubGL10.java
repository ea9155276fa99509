package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GL (there is no EGL here): a GL10 that draws nothing and keeps the name
 * of each call; glGenTextures hands out new texture names.
 */
public class StubGL10 implements InvocationHandler {
	public final List<String> calls = new ArrayList<String>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	private int mNextTexture = 0;

	public Object invoke(Object proxy, Method method, Object[] args) {
		calls.add(method.getName());
		if (method.getName().equals("glGenTextures")) {
			int[] textures = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				textures[(Integer) args[2] + i] = ++mNextTexture;
		}
		return method.getReturnType() == int.class ? Integer.valueOf(0) : null;
	}
}
