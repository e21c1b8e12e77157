#!/usr/bin/env python3
"""Stand-in for the other machines the program calls over HTTP, which are not served here: the
master/slave peer and the BMS server. Listens on 127.0.0.1:$PEER_PORT (8092).

Peer: GET /masterSlave/getMasterSlaveToExternal?id=..[&masterIP=..][&slaveIP=..] answers
{"code":200,"data":<row>} with the peer's own master/slave row of that id (data null when it has
none); POST /masterSlave/updateModeToExternal stores the row it is sent (by its id) as the peer's
own and answers {"code":200,"data":"200"}; POST /masterSlave/pushMasterSlaveDataToExternal keeps
the pushed {data, verifyParam} as sent and answers the same. The rows are kept in
$STUBS_RUN/peer-master-slave.json.
BMS: POST /cg/ping {pbx, date, token} answers {"code":0} when token is the MD5 hex of $BMS_TOKEN
(zenvilix) followed by date, else a non-zero code with the reason.
Each request is appended as one JSON line to $STUBS_RUN/peer-requests.jsonl.
"""
import hashlib
import http.server
import json
import os
import threading
import time
import urllib.parse

RUN = os.environ.get("STUBS_RUN", "/tmp/zenvilix-stubs")
ROWS = os.path.join(RUN, "peer-master-slave.json")
BMS_TOKEN = os.environ.get("BMS_TOKEN", "zenvilix")
LOCK = threading.Lock()


def load_rows():
    try:
        with open(ROWS, encoding="utf-8") as f:
            return json.load(f)
    except (OSError, ValueError):
        return {}


class Peer(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        self.serve(None)

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8", "replace")
        try:
            body = json.loads(raw)
        except ValueError:
            body = raw
        self.serve(body)

    def serve(self, body):
        url = urllib.parse.urlsplit(self.path)
        query = {k: v[0] for k, v in urllib.parse.parse_qs(url.query).items()}
        route = (self.command, url.path)
        with LOCK:
            if route == ("GET", "/masterSlave/getMasterSlaveToExternal"):
                wanted = {"id": query.get("id"), "masterIp": query.get("masterIP"), "slaveIp": query.get("slaveIP")}
                rows = [r for r in load_rows().values()
                        if all(v is None or str(r.get(k)) == v for k, v in wanted.items())]
                status, reply = 200, {"code": 200, "msg": "success", "data": rows[0] if rows else None}
            elif route == ("POST", "/masterSlave/updateModeToExternal"):
                if isinstance(body, dict) and body.get("id") is not None:
                    rows = load_rows()
                    rows[str(body["id"])] = {**rows.get(str(body["id"]), {}), **body}
                    with open(ROWS, "w", encoding="utf-8") as f:
                        json.dump(rows, f, ensure_ascii=False)
                    status, reply = 200, {"code": 200, "msg": "success", "data": "200"}
                else:
                    status, reply = 200, {"code": 500, "msg": "a master/slave row with an id is required"}
            elif route == ("POST", "/masterSlave/pushMasterSlaveDataToExternal"):
                if isinstance(body, dict) and body.get("data") and body.get("verifyParam"):
                    status, reply = 200, {"code": 200, "msg": "success", "data": "200"}
                else:
                    status, reply = 200, {"code": 500, "msg": "data and verifyParam are required"}
            elif route == ("POST", "/cg/ping"):
                fields = body if isinstance(body, dict) else {}
                if not all(fields.get(k) for k in ("pbx", "date", "token")):
                    status, reply = 200, {"code": 1, "msg": "pbx, date and token are required"}
                elif str(fields["token"]).lower() != hashlib.md5((BMS_TOKEN + str(fields["date"])).encode()).hexdigest():
                    status, reply = 200, {"code": 2, "msg": "token mismatch"}
                else:
                    status, reply = 200, {"code": 0, "msg": "success"}
            else:
                status, reply = 404, {"code": 404, "msg": "no such path"}
            line = json.dumps({"time": time.strftime("%Y-%m-%dT%H:%M:%S"), "method": self.command, "path": url.path,
                               "query": query, "body": body, "status": status, "reply": reply}, ensure_ascii=False)
            with open(os.path.join(RUN, "peer-requests.jsonl"), "a", encoding="utf-8") as f:
                f.write(line + "\n")
        data = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    os.makedirs(RUN, exist_ok=True)
    http.server.ThreadingHTTPServer(("127.0.0.1", int(os.environ.get("PEER_PORT", "8092"))), Peer).serve_forever()
