/*
 * Handler for the Sudokui activity that opens the Zanim activity when it gets message code 0.
 * Every message, including 0, is then passed on to the base Handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytera.Sudokui;
import com.cytera.Zanim;

public class MessageHandler extends Handler {

	final Sudokui host;


	public MessageHandler(Sudokui host) {
		this.host = host;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:

			Intent intent = new Intent(host.getApplicationContext(), Zanim.class);
			host.startActivity(intent);
			break;

		}
		super.handleMessage(msg);
	}

}
