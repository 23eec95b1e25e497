/*
 * Launches the app under Robolectric the way a home screen would: it looks up the package's launch
 * intent and builds that activity. It then prints the labels of the four menu buttons and the
 * selected difficulty. It asserts nothing and fails only if a lookup or a cast fails.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.Spinner;

import com.azshanben.ss2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does: the manifest's launcher activity, then prints what its menu
 * screen shows. Run it by name (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest names no launcher activity, and
		// the next line then throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage( context.getPackageName() );
		// The class is loaded by name, so the test follows whatever activity the manifest names.
		Class<? extends Activity> launcher = Class.forName( launch.getComponent().getClassName() ).asSubclass( Activity.class );
		// setup() runs create, start and resume, so the views below exist.
		Activity menu = Robolectric.buildActivity( launcher, launch ).setup().get();
		System.out.println( launcher.getSimpleName() + " shows:" );
		for( int id : new int[] { R.id.startButton, R.id.startView, R.id.MoreGame, R.id.quitButton } )
			System.out.println( "  button: " + ( (Button)menu.findViewById( id ) ).getText() );
		System.out.println( "  difficulty: " + ( (Spinner)menu.findViewById( R.id.hardshipSpinner ) ).getSelectedItem() );
	}
}
