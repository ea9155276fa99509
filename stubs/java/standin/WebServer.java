package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's web server (a game's server is not rebuilt), on 127.0.0.1 at a free port.
 * It keeps the rankings sent to setRanks.asp (kind, player, score, data) and answers getRanks.asp
 * with those of the asked kind ("all" for every kind), best first, as "player:score:data/" each.
 * Every other page is answered with the values of its query, joined by ':'. Values are kept and
 * answered as received.
 */
public class WebServer extends HttpStandIn {
	private final List<String[]> mRankings = new ArrayList<String[]>();

	public WebServer() throws IOException {
	}

	@Override
	protected String answer(String page, String raw) {
		Map<String, String> query = new LinkedHashMap<String, String>();
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(pair.substring(0, eq), pair.substring(eq + 1));
		}

		StringBuilder body = new StringBuilder();
		if (page.equals("setRanks.asp")) {
			mRankings.add(new String[] { query.get("mini"), query.get("nn"), query.get("s"), query.get("f") });
			body.append(mRankings.size());
		} else if (page.equals("getRanks.asp")) {
			String kind = query.get("idx");
			List<String[]> ranks = new ArrayList<String[]>();
			for (String[] r : mRankings)
				if ("all".equals(kind) || r[0].equals(kind))
					ranks.add(r);
			Collections.sort(ranks, Comparator.comparingLong((String[] r) -> Long.parseLong(r[2])).reversed());
			for (String[] r : ranks)
				body.append(r[1]).append(':').append(r[2]).append(':').append(r[3]).append('/');
		} else {
			body.append(String.join(":", query.values()));
		}
		return body.toString();
	}
}
