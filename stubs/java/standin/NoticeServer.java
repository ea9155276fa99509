package standin;

import java.io.IOException;

/**
 * Stand-in for the notice server (a game's server is not rebuilt), on 127.0.0.1 at a free port: it
 * answers every request with the notice it was started with, as the count of the version's digits,
 * the version, then the html.
 */
public class NoticeServer extends HttpStandIn {
	private final String mNotice;

	public NoticeServer(int version, String html) throws IOException {
		String ver = String.valueOf(version);
		mNotice = ver.length() + ver + html;
	}

	/** The address the activity's addr points at. */
	@Override
	public String address() {
		return super.address() + "banner.php?";
	}

	@Override
	protected String answer(String page, String query) {
		return mNotice;
	}
}
