// Stand-in for the game engine's activity, which on a device hosts the game's view and the game
// code that calls MainActivity's static methods. No registry serves the engine, so this is only
// the android.app.Activity that MainActivity builds on.
package org.haxe.nme;

import android.app.Activity;

public class GameActivity extends Activity
{
}
