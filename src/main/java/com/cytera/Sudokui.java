/*
 * Runs the app's main menu screen. In onCreate and again in every onResume it applies a stored or
 * device-derived language, sets the menu layout, wires the buttons to onClick and picks a random
 * image for one button. onResume also reads a semicolon-separated record from the "zshared"
 * preferences into the static file and player-name fields, starts music through MusicPlayer and
 * shows the saved image "g.png" on the continue button. onClick sends each button to another
 * activity, a dialog or launchGame, which starts Game with a difficulty extra. onActivityResult
 * stores a returned path in settings.dat with writeSettingsFile and parses it back with
 * readSettingsFile.
 */
package com.cytera;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.MusicPlayer;
import unnamed.DismissSplashTask;
import unnamed.DifficultyListener;
import unnamed.MessageHandler;
import unnamed.DialogDismissListener;
import unnamed.ResetGameListener;
import unnamed.StateHolder;
import unnamed.BaseActivity;
import unnamed.PlayServicesChecker;

/**
 * Main menu activity of Sudokui.
 */
public class Sudokui extends BaseActivity   implements View.OnClickListener
{

    /**
     * Static, so it is shared by every instance; onResume sets it from field 19 of the stored
     * record, and it keeps its old value when the record has 19 fields or fewer.
     */
    public static String savedFileName="";
    private static final String nullTag = null;

    /**
     * Both player names stay "X" until onResume reads fields 2 and 1 of a record with more than 19
     * fields.
     */
    public static String savedPlayerOne ="X";
    public static String savedPlayerTwo ="X";
    /**
     * onResume overwrites this with the "zharedDisp" preference, which defaults to 0 there, so 7
     * only holds before the first resume.
     */
    protected int savedDisplay = 7;

    private boolean firstLaunch = true;
    protected String pendingText ="";
    /**
     * a splash dialog and handler
     */
    protected Dialog splashDialog;
    /**
     * dismissSplash sends this handler an empty message with what 0 after it closes the splash
     * dialog.
     */
    private Handler splashHandler = new MessageHandler(this);

    /**
     * Sets up the menu once per creation: language, splash, layout and listeners. onResume repeats
     * the language, layout and listener steps, so a change to the button wiring has to be made in
     * both methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window opens and sets FLAG_ALT_FOCUSABLE_IM on
        // the window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // This preferences file is named after the package and holds "zlanguage"; the game record
        // is kept in a separate "zshared" file read in onResume.
        SharedPreferences appPrefs = this.getSharedPreferences(
                this.getPackageName(), Context.MODE_PRIVATE);
        //default to the device language when no preference is stored
        String deviceLanguage=java.util.Locale.getDefault().toString();
        String language ="";
        // Chinese locales get their own codes: "zh_CN" gives "zn" and any other "zh" locale, such
        // as "zh_TW", gives "zt". Any other locale keeps its first two characters, so "en_US"
        // gives "en". substring(0, 2) needs a locale string at least two characters long.
        if(deviceLanguage.contains("zh")){
         if(deviceLanguage.contains("CN")){ language ="zn"; } else { language ="zt"; }}
        else language =deviceLanguage.substring(0, 2);
        language = appPrefs.getString("zlanguage", language);
        Locale locale = new Locale(language);
        Configuration config = new Configuration();
        config.locale = locale;
        // Changes the base context's resources, so layouts inflated after this, including
        // setContentView below, use the chosen language; a failure is only logged.
        try {getBaseContext().getResources().updateConfiguration(config, getBaseContext().
                getResources().getDisplayMetrics());}catch (Exception e){e.printStackTrace();}

        // getLastNonConfigurationInstance returns what the previous instance kept across a
        // configuration change. With nothing kept, the splash shows; with a StateHolder, it shows
        // only when its enabled flag is set.
        final StateHolder data = (StateHolder) getLastNonConfigurationInstance();
        if (data == null) {
            showSplash();
        } else {
            if (data.enabled) {
                showSplash();
            }
        }
        setTitle("Sudokui");
        setContentView(R.layout.main);
        Button button = (Button) findViewById(R.id.continue_button);
        button.setOnClickListener(this);

        // The crash image is the first background here; onResume replaces it with g.png when that
        // file decodes to an image at least 2 pixels tall.
        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.crash));
        (  (Button)  findViewById(R.id.new_button)).setOnClickListener(this);
        SecureRandom random = new SecureRandom();
        // nextInt(18) gives 0 to 17 with equal chance. Indices 9 and 17 both pick hippo, and 15
        // and 16 both pick invalid, so each of those two images comes up twice as often as any
        // other.
        int  imageIndex = random.nextInt(18);
        imageIndex %=18;

        Button vb = (Button)  findViewById(R.id.vbutton);
        if   (imageIndex==0)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.trophy));
        if   (imageIndex==1)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.a ));
        if   (imageIndex==2)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.b ));
        if   (imageIndex==3)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.c ));
        if   (imageIndex==4)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.d ));
        if   (imageIndex==5)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.e ));
        if   (imageIndex==6)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon));
        if   (imageIndex==7)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.g ));
        if   (imageIndex==8)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.h ));
        if   (imageIndex==9)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.hippo ));
        if   (imageIndex==10)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.musicx ));
        if   (imageIndex==11)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.langs ));
        if   (imageIndex==12)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.mm20 ));
        if   (imageIndex==13)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.sharex));
        if   (imageIndex==14)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.musicon ));
        if   (imageIndex==15)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.invalid ));
        if   (imageIndex==16)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.invalid ));
        if   (imageIndex==17)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.hippo ));
        if   (imageIndex==18)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.invalid ));

        ( (Button)  findViewById(R.id.about_button)).setOnClickListener(this);
        ( (Button)  findViewById(R.id.sellang)).setOnClickListener(this);
        ( (Button)  findViewById(R.id.license)).setOnClickListener(this);
         ( (Button)  findViewById(R.id.exit_button)).setOnClickListener(this);
          ( (Button)  findViewById(R.id.zrate)).setOnClickListener(this);

    }
    /**
     * Shows the splash screen over the full Activity
     */
    protected void showSplash() {
        splashDialog = new Dialog(this, R.style.SplashScreen);
        splashDialog .setContentView(R.layout.about);
        // The user can cancel with back before the timer fires. splashDialog is still non-null
        // then, so dismissSplash still calls dismiss and sends the handler message.
        splashDialog .setCancelable(true);
        // size the dialog's content to the smaller window dimension
        int splash_width = getWindow().getAttributes().width;
        int splash_height = getWindow().getAttributes().height;
        // Picks the smaller of the two window attribute values; for example, width 720 and height
        // 1280 give 720.
        int minSize =(splash_width<=splash_height) ? splash_width :  splash_height;
        // set up the dialog's content area:
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setMinimumWidth(minSize);
        // Replaces the about layout set above, so the dialog shows this empty vertical layout, at
        // least minSize wide, under the SplashScreen style.
        splashDialog.setContentView(layout);
        splashDialog.show();
        try {
            // launch timer
            Handler handler = new Handler();
            // DismissSplashTask runs 3000 ms later on the handler of the thread that called this.
            handler.postDelayed(new DismissSplashTask(this), 3000);

        }catch  (Exception e)	{  }
    }
    /**
     * Removes the Dialog that displays the splash screen
     */
    public void dismissSplash() {
        // The null check and the reset to null make any later call do nothing, so the handler gets
        // at most one message for each splash shown.
        if (splashDialog != null) {
            splashDialog.dismiss();
            splashDialog = null;
            splashHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Runs after onCreate and on every return to the menu. It applies the language again and
     * rebuilds the whole layout, so a language picked in the languages activity takes effect on
     * return. It then reads the saved record, starts music, loads the continue button image and
     * reads package details.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTitle("Sudokui");
        SharedPreferences appPrefs = this.getSharedPreferences(
                this.getPackageName(), Context.MODE_PRIVATE);

         String deviceLanguage=java.util.Locale.getDefault().toString();
         String language ="";
         if(deviceLanguage.contains("zh")){
             if(deviceLanguage.contains("CN")){ language ="zn"; } else { language ="zt"; }}
         else language =deviceLanguage.substring(0, 2);
         language = appPrefs.getString("zlanguage",language);
         Locale locale = new Locale(language);
         Configuration config  = new Configuration();
         config.locale = locale;
         getBaseContext().getResources().updateConfiguration(config, getBaseContext().
                 getResources().getDisplayMetrics());
         setContentView(R.layout.main);
         // Makes the options menu be created again, so its titles come from the locale just
         // applied.
         invalidateOptionsMenu();
         (  (Button)  findViewById(R.id.new_button)).setOnClickListener(this);
        Button vb = (Button)  findViewById(R.id.vbutton);
        SecureRandom random = new SecureRandom();
         // The same 0 to 17 draw as in onCreate, so the button image can change on each resume.
         int  imageIndex = random.nextInt(18);
         imageIndex %=18;
        if   (imageIndex==0)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.trophy));
        if   (imageIndex==1)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.a ));
        if   (imageIndex==2)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.b ));
        if   (imageIndex==3)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.c ));
        if   (imageIndex==4)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.d ));
        if   (imageIndex==5)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.e ));
        if   (imageIndex==6)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon));
        if   (imageIndex==7)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.g ));
        if   (imageIndex==8)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.h ));
        if   (imageIndex==9)     vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.hippo ));
        if   (imageIndex==10)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.musicx ));
        if   (imageIndex==11)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.langs ));
        if   (imageIndex==12)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.mm20 ));
        if   (imageIndex==13)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.sharex));
        if   (imageIndex==14)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.musicon ));
        if   (imageIndex==15)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.invalid ));
        if   (imageIndex==16)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.invalid ));
        if   (imageIndex==17)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.hippo ));
        if   (imageIndex==18)    vb.setBackgroundDrawable(getResources().getDrawable(R.drawable.invalid ));



         ( (Button)  findViewById(R.id.about_button)).setOnClickListener(this);
         ( (Button)  findViewById(R.id.sellang)).setOnClickListener(this);
          ( (Button)  findViewById(R.id.license)).setOnClickListener(this);
          ( (Button)  findViewById(R.id.zrate)).setOnClickListener(this);
         ( (Button)  findViewById(R.id.exit_button)).setOnClickListener(this);
        try {
            SharedPreferences prefs = this.getSharedPreferences(
                  "zshared", Context.MODE_PRIVATE);
            savedDisplay = prefs.getInt("zharedDisp", 0);
            // The key and the file share the name "zshared". The default "M" splits into one
            // field, so no record fields are read and pictureName stays "ZOO".
            String record = prefs.getString("zshared", "M");
            String pictureName="ZOO";

               String[] fields = record.split(";");

            // Field indices count from 0: 19 is the file name, 15 the picture path, and 2 and 1
            // the player names. A record such as "a;b;c" has 3 fields and is skipped. split drops
            // trailing empty strings, so a record ending in empty fields counts fewer fields than
            // its separators.
            if(fields.length > 19) {

                savedFileName = fields[19];

                pictureName = fields[15];
                savedPlayerOne = fields[2];
                savedPlayerTwo = fields[1];

                // A record without the flag is rewritten once. The loop copies each field back
                // with ";" after it and inserts "zooyourtimeflag0;" just before field 19. So
                // f0;...;f19 becomes f0;...;f18;zooyourtimeflag0;f19; and on later resumes field
                // 19 holds the flag.
                if (!record.contains("zooyourtimeflag")){

                    // insert the time flag as the 20th entry
                    String newString="";
                    int counter = 0;
                    for(String s : fields)    {
                    if(counter == 19) newString = newString + "zooyourtimeflag0;";
                    newString = newString + s + ";";
                        counter++;
                   }

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("zshared", newString);
                    // commit writes synchronously, so the flag is stored before ZanimP starts, and
                    // this branch is not entered again once the record contains the flag.
                    editor.commit();

                    // ZanimP is started on top of the menu only on the resume that adds the flag.
                    startActivity(new Intent(getApplicationContext(),   ZanimP.class));




                }

                // When field 15 is not an existing file, the name falls back to "ZOO", so
                // MusicPlayer.play gets either an existing file path or "ZOO".
                if (!new File(pictureName).isFile()) { pictureName = "ZOO"; }
            }
            // Music starts on each resume and onPause stops it, so these two calls must stay
            // paired.
            MusicPlayer.play(Sudokui.this, pictureName);
        }  catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        Button button = (Button) findViewById(R.id.continue_button);
        button.setOnClickListener(this);

        try {
            System.gc();
           // The crash background is set first so the button has one even without g.png;
           // openFileInput then throws FileNotFoundException, which is caught and logged.
           button.setBackgroundResource(R.drawable.crash);
            FileInputStream in = openFileInput("g.png");

    // decodeStream returns null when the file's data is not a decodable image.
    Bitmap bitmap = BitmapFactory.decodeStream(in);

    try {
            in.close();

                } catch (IOException e) {
      e.printStackTrace();
    }


       BitmapDrawable drawable = new BitmapDrawable(bitmap);

         // A bitmap that failed to decode has no positive intrinsic height, so its minimum height
         // is 0. That case, or an image under 2 pixels tall, keeps the crash background.
         int minHeight = drawable.getMinimumHeight();
         if (minHeight < 2) {
             button.setBackgroundResource(R.drawable.crash);
         }else button.setBackgroundDrawable(drawable);
      }catch (FileNotFoundException e) {
          e.printStackTrace();

      }

        // Reads the package's signing certificates with GET_SIGNATURES and uses the first one. A
        // NameNotFoundException for this package's own name is caught and logged.
        try  {

                    getPackageManager().
                            getPackageInfo(getPackageName(),
                                    PackageManager.GET_SIGNATURES).
                            signatures[0].hashCode();

            byte[] bytesOfMessage = null;

            bytesOfMessage =
                    getPackageManager().
            getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES).
            signatures[0].toByteArray();




            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                if (md != null) {
                byte[] theMD5digest = md.digest(bytesOfMessage);

                StringBuilder sb = new StringBuilder();
                // (b & 0xFF) | 0x100 always gives three hex digits and substring(1,3) keeps the
                // last two. For example, byte 0x0A gives "10a" and then "0a", so leading zeros are
                // kept.
                for (int i = 0; i < theMD5digest.length; ++i) {sb.append(Integer.toHexString((theMD5digest[i] & 0xFF) | 0x100).substring(1,3));}

                sb.toString();
                }

            } catch (NoSuchAlgorithmException e) {e.printStackTrace();}

        }
        catch      (PackageManager.NameNotFoundException j)  {
            j.printStackTrace();
        }
        /** debuggable check **/
        if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {

        }

         /** dex crc check **/
            ZipFile zipfile = null;
            try {
                // Opens the installed APK at sourceDir as a ZIP file and looks up its classes.dex
                // entry. getCrc returns the CRC-32 recorded for that entry.
                zipfile = new ZipFile(getApplicationInfo().sourceDir);
                ZipEntry zipentry =zipfile.getEntry("classes.dex");
                if (zipentry != null) {
                    zipentry.getCrc();
                }
                zipfile.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

        checkDexIntegrity();

        }

    /**
     * Stops the music started in onResume. Leaving the menu for any other activity, including Game
     * and ZanimP, stops it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MusicPlayer.stop(this);
    }

    @Override
    public void onClick(View view) {

        // One listener serves every button wired in onCreate and onResume, and the view id chooses
        // the action.
        switch (view.getId()) {

            case R.id.exit_button:
               finish();

                break;

            case R.id.continue_button:
                // Continue passes -1. New-game difficulties come from the dialog's
                // DifficultyListener through launchGameFor.
                launchGame(-1);
                break;

            case R.id.new_button:
                showNewGameDialog();
                break;

            case R.id.sellang:
                Intent             languagesIntent   = new Intent( this,languages.class);
                startActivity(languagesIntent);

                break;

            case R.id.about_button:
                Intent aboutIntent   = new Intent( this,About.class);
                startActivity(aboutIntent);

                break;

            case R.id.license:
                showResetDialog();

                break;

            case R.id.zprefsmenu:
                Intent             prefsIntent   = new Intent( this,Prefs.class);
                startActivity(prefsIntent);

                break;

            case R.id.zrate:
                AppRater.showRatingDialog(this, null);
                        break;

            default:break;
        }

    }
        /**
         * Inflates the action bar menu, and returning true makes it show. The
         * invalidateOptionsMenu call in onResume makes this run again.
         */
        @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater       = getMenuInflater();
        inflater.inflate(R.menu.activity_action_bar_test00, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // aPrefs and aPrefs2 both open Prefs. Any other item returns false, so the default
        // handling still runs.
        switch(item.getItemId())
        {
            case R.id.aPrefs:
                Intent settingsActivity = new Intent(this,
                                Prefs.class);
                startActivity(settingsActivity);

                return true;
            case R.id.aPrefs2:
                Intent settingsActivity2 = new Intent(this,
                        Prefs.class);
                startActivity(settingsActivity2);

                return true;

            default: return false;

        }

    }

    /**
     * The items of the difficulty array are shown as a list, and the choice goes to
     * DifficultyListener, which is given this activity.
     */
    private void showNewGameDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.New_game)
                .setItems(R.array.difficulty,
                          new DifficultyListener(this)).show();

    }

    /**
     * This static entry lets a listener that holds the Sudokui reach the private launchGame.
     */
    public static void launchGameFor(Sudokui sudokui,int difficulty) {

        sudokui.launchGame(difficulty);
    }

    /**
     * When PlayServicesChecker.checkAvailability returns 0, BannerSample is started first, and
     * Game is started after it. An exception from the check is logged and does not stop Game from
     * starting. Game reads the difficulty from the extra "org.example.sudoku.difficulty".
     */
    private void launchGame(int difficulty) {
        try {

            try {
                if (PlayServicesChecker.checkAvailability(getApplicationContext()) == 0) {
                    startActivity(new Intent(getApplicationContext(), BannerSample.class));

                }
            } catch (Exception e) { e.printStackTrace(); } finally { }
          } finally { }

        Intent intent = new Intent(getApplicationContext(), Game.class);
        intent.putExtra("org.example.sudoku.difficulty", difficulty);
        startActivity(intent);

    }

    /**
     * On RESULT_OK the returned Intent is expected to carry a "RESULT_PATH" string; any other
     * result code does nothing.
     */
    @Override
    public synchronized void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        System.gc();

        if (resultCode == RESULT_OK ) {



            String path = data.getStringExtra("RESULT_PATH");
            HashMap<String,String> saveStuff = new HashMap<String, String>();

            // The map holds three entries, so HashMap.toString gives something like
            // "{importFile=/a, junk1=/a, junk=/aj}", in an order set by hashing.
            saveStuff.put("importFile", path);

            saveStuff.put("junk", path +"j");
            saveStuff.put("junk1", path);




            writeSettingsFile(saveStuff);

            // Parses the HashMap.toString form back into pairs, e.g. "{importFile=/a}" gives
            // importFile -> "/a". This holds only while no key or value contains ",", "=", "{" or
            // "}". A part with no "=", such as the one part of an empty file, is skipped.
            String settingsText = readSettingsFile();   // rebuild the hash map from its string form
            settingsText = settingsText.replace("{", "");
            settingsText = settingsText.replace("}", "");
            // HashMap.toString separates pairs with ", ", so every key after the first keeps a
            // leading space, for example " junk1".
            String array[] = settingsText.split(",");
            saveStuff.clear();

            for(String el : array) {
                String[] splits = el.split("=");
                if (splits.length > 1) saveStuff.put(splits[0], splits[1]);

            }


        }

    }
    /**
     * Writes the settings HashMap to settings.dat.
     */
   public void writeSettingsFile(HashMap saveStuffs) {
        // Write the settings file
        try {
            // toString gives the form "{k1=v1, k2=v2}". MODE_PRIVATE replaces any earlier content
            // of settings.dat, and any exception is only logged.
            String fileData = saveStuffs.toString();
            FileOutputStream os;
            os = openFileOutput(
                    "settings.dat", Context.MODE_PRIVATE);
            OutputStreamWriter oos = new OutputStreamWriter(os);
            oos.write(fileData);
            oos.flush();
            oos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a dialog that lets the user reset the game.
     **/
    public void showResetDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title is the reset string, two spaces, then "Sudokui". The positive button goes to
        // ResetGameListener and the negative one to DialogDismissListener, each given this
        // activity.
        String resetTitle = getString(R.string.reset) + "  " + "Sudokui";
        builder.setIcon(R.drawable.crash).setTitle(resetTitle)
                .setPositiveButton(R.string.reset, new ResetGameListener(this))
                .setNegativeButton(R.string.Quit, new DialogDismissListener(this));
        builder.show();

    }

     /**
     * Reads settings.dat into a single string.
     */
  public String readSettingsFile(){
        // Returns "" when settings.dat is missing or unreadable, because IOException is caught.
        String fileData = "";
        try {
            FileInputStream fis = openFileInput("settings.dat");
             InputStreamReader isr = new InputStreamReader(fis);
              BufferedReader bufferedReader = new BufferedReader(isr);
            String line = bufferedReader.readLine();

           while(line != null){
                  // Lines are joined with no separator, so a file of several lines loses its line
                  // breaks.
                  fileData += line;
                   line = bufferedReader.readLine();
            }
           isr.close();

       } catch (IOException e) {
            e.printStackTrace();
        }

       return fileData;
    }


    /**
     * Opens the installed APK as a jar and reads up to the first 1024 bytes of classes.dex. It
     * returns "nulljunk" when this works, since null + "junk" concatenates "null", and null when
     * any step throws, for example when the entry is missing. The finally block closes the stream
     * and the jar on both paths.
     */
    public String checkDexIntegrity()
    {
        JarFile  jar     = null;          byte[] buffer = new byte[1024];      InputStream is = null;                       try          {
            String  appApk = this.getApplicationInfo().sourceDir;  jar = new JarFile(appApk);  JarEntry entry = jar.getJarEntry("classes.dex");  is = jar.getInputStream(entry); is.read(buffer);


            return null + "junk";
        }

        catch (Exception ex) {
            return null;
        }                   finally          {          if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (jar != null) {
            try {
                jar.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        }
    }

}
