package Pelvoza;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLDrawableFactory;
import com.jogamp.opengl.GLOffscreenAutoDrawable;
import com.jogamp.opengl.GLProfile;

/**
 * A GL2 context made current on the calling thread, on an offscreen drawable; needs a display,
 * as under xvfb-run.
 */
class OffscreenGL
{
	private static GL2 gl;
	
	static synchronized GL2 current()
	{
		if (gl == null)
		{
			GLProfile profile = GLProfile.get(GLProfile.GL2);
			GLOffscreenAutoDrawable drawable = GLDrawableFactory.getFactory(profile).createOffscreenAutoDrawable(null, new GLCapabilities(profile), null, 64, 64);
			drawable.display();
			drawable.getContext().makeCurrent();
			gl = drawable.getGL().getGL2();
		}
		
		return gl;
	}
}
