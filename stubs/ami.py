#!/usr/bin/env python3
"""Stand-in for Asterisk's Manager Interface (AMI) and the HTTP-to-AMI queue bridge, neither of
which is served here.

AMI on 127.0.0.1:$AMI_PORT (5038): banner, Challenge (MD5), Login (plain or MD5 key, user
$AMI_USERNAME / $AMI_SECRET, zenvilix / zenvilix), Logoff, Ping, CoreSettings, Command, Originate,
ConfbridgeMute, ConfbridgeUnmute, ConfbridgeKick, Hangup, PJSIPQualify. An action with its fields
gets "Response: Success" with its ActionID, one lacking a field Asterisk requires gets its
"Response: Error"; no calls are made and no events are sent. Each action received is appended, with
the answer, as one JSON line to $STUBS_RUN/ami-actions.jsonl (secrets left out).
Queue bridge on 127.0.0.1:$AMI_BRIDGE_PORT (8091): POST /queue/add and /queue/delete with the
queue names as groupName query parameters or a JSON array body; the names added are what
"queue show" lists. Each request is appended to $STUBS_RUN/queue-bridge.jsonl.
"""
import hashlib
import http.server
import json
import os
import random
import socketserver
import threading
import time
import urllib.parse

RUN = os.environ.get("STUBS_RUN", "/tmp/zenvilix-stubs")
USERNAME = os.environ.get("AMI_USERNAME", "zenvilix")
SECRET = os.environ.get("AMI_SECRET", "zenvilix")
ASTERISK_VERSION = "18.20.0"
AMI_VERSION = "7.0.3"
LOCK = threading.Lock()
QUEUES = set()

# Fields each action must carry, with Asterisk's error message when one is missing.
REQUIRED = {
    "originate": [("channel", "Channel not specified")],
    "confbridgemute": [("conference", "No Conference name provided."), ("channel", "No channel name provided.")],
    "confbridgeunmute": [("conference", "No Conference name provided."), ("channel", "No channel name provided.")],
    "confbridgekick": [("conference", "No Conference name provided."), ("channel", "No channel name provided.")],
    "hangup": [("channel", "No channel specified")],
    "pjsipqualify": [("endpoint", "Endpoint parameter missing.")],
    "command": [("command", "No command specified")],
}
DONE = {
    "originate": "Originate successfully queued",
    "confbridgemute": "User muted",
    "confbridgeunmute": "User unmuted",
    "confbridgekick": "User kicked",
    "hangup": "Channel Hungup",
    "pjsipqualify": "Endpoint found, will qualify",
}


def record(name, entry):
    line = json.dumps(dict(time=time.strftime("%Y-%m-%dT%H:%M:%S"), **entry), ensure_ascii=False)
    with LOCK, open(os.path.join(RUN, name), "a", encoding="utf-8") as f:
        f.write(line + "\n")


def cli(command):
    """Output lines of an Asterisk CLI command, and whether Asterisk knows the command."""
    words = command.split()
    if words[:3] == ["core", "show", "version"]:
        return [f"Asterisk {ASTERISK_VERSION} built by stand-in @ localhost on a x86_64 running Linux"], True
    if words[:2] == ["queue", "show"]:
        names = [n for n in sorted(QUEUES) if len(words) < 3 or n == words[2]]
        if not names:
            return ([f"No such queue: {words[2]}."] if len(words) > 2 else ["No queues."]), True
        out = []
        for n in names:
            out += [f"{n} has 0 calls (max unlimited) in 'ringall' strategy (0s holdtime, 0s talktime),"
                    " W:0, C:0, A:0, SL:0.0%, SL2:0.0% within 0s", "   No Members", "   No Callers", ""]
        return out, True
    if words[:4] == ["pjsip", "reload", "qualify", "endpoint"] and len(words) == 5:
        return [f"Qualify endpoint {words[4]} will be reloaded"], True
    return [f"No such command '{command}' (type 'core show help {command}' for other possible commands)"], False


class Ami(socketserver.StreamRequestHandler):
    def send(self, pairs):
        text = "".join(f"{k}: {v}\r\n" for k, v in pairs) + "\r\n"
        self.wfile.write(text.encode("utf-8"))

    def read_message(self):
        fields = []
        while True:
            raw = self.rfile.readline()
            if not raw:
                return None
            line = raw.decode("utf-8", "replace").rstrip("\r\n")
            if not line:
                if fields:
                    return fields
                continue
            key, _, value = line.partition(":")
            fields.append((key.strip(), value.strip()))

    def handle(self):
        self.wfile.write(f"Asterisk Call Manager/{AMI_VERSION}\r\n".encode())
        self.authed = False
        self.challenge = None
        while True:
            fields = self.read_message()
            if fields is None:
                return
            values = {}
            for k, v in fields:
                values.setdefault(k.lower(), []).append(v)
            name = values.get("action", [""])[0]
            reply, close = self.answer(name.lower(), {k: v[0] for k, v in values.items()})
            action_id = values.get("actionid", [None])[0]
            if action_id is not None:
                reply.insert(1, ("ActionID", action_id))
            self.send(reply)
            logged = {k: v if len(v) > 1 else v[0] for k, v in values.items()
                      if k not in ("action", "actionid", "secret", "key")}
            record("ami-actions.jsonl", {"client": "%s:%d" % self.client_address, "action": name,
                                         "actionId": action_id, "fields": logged,
                                         "response": reply[0][1], "message": dict(reply).get("Message")})
            if close:
                return

    def answer(self, action, f):
        if action == "challenge":
            if f.get("authtype", "").lower() != "md5":
                return [("Response", "Error"), ("Message", "Must specify AuthType")], False
            self.challenge = str(random.randint(100000000, 999999999))
            return [("Response", "Success"), ("Challenge", self.challenge)], False
        if action == "login":
            if f.get("authtype", "").lower() == "md5" and self.challenge:
                good = f.get("key", "") == hashlib.md5((self.challenge + SECRET).encode()).hexdigest()
            else:
                good = f.get("secret") == SECRET
            if f.get("username") != USERNAME or not good:
                return [("Response", "Error"), ("Message", "Authentication failed")], True
            self.authed = True
            return [("Response", "Success"), ("Message", "Authentication accepted")], False
        if action == "logoff":
            return [("Response", "Goodbye"), ("Message", "Thanks for all the fish.")], True
        if not self.authed:
            return [("Response", "Error"), ("Message", "Permission denied")], False
        if action == "ping":
            return [("Response", "Success"), ("Ping", "Pong"), ("Timestamp", "%.6f" % time.time())], False
        if action == "coresettings":
            return [("Response", "Success"), ("AMIversion", AMI_VERSION), ("AsteriskVersion", ASTERISK_VERSION),
                    ("SystemName", ""), ("CoreMaxCalls", "0"), ("CoreRunUser", "asterisk")], False
        if action not in REQUIRED:
            return [("Response", "Error"), ("Message", f"Invalid/unknown command: {f.get('action', '')}. "
                                                       "Use Action: ListCommands to show available commands.")], False
        for field, message in REQUIRED[action]:
            if not f.get(field):
                return [("Response", "Error"), ("Message", message)], False
        if action == "originate" and not (f.get("exten") or f.get("application")):
            return [("Response", "Error"), ("Message", "Exten not specified")], False
        if action == "command":
            lines, known = cli(f["command"])
            return [("Response", "Success" if known else "Error"), ("Message", "Command output follows")] \
                + [("Output", line) for line in lines], False
        return [("Response", "Success"), ("Message", DONE[action])], False


class Bridge(http.server.BaseHTTPRequestHandler):
    def do_POST(self):
        url = urllib.parse.urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8", "replace")
        names = urllib.parse.parse_qs(url.query).get("groupName", [])
        try:
            parsed = json.loads(body) if body.strip() else []
            names += [str(n) for n in (parsed if isinstance(parsed, list) else [parsed])]
        except ValueError:
            pass
        if url.path not in ("/queue/add", "/queue/delete"):
            status, reply = 404, {"code": 404, "msg": "no such path"}
        elif not names:
            status, reply = 400, {"code": 400, "msg": "no queue name"}
        else:
            with LOCK:
                (QUEUES.update if url.path == "/queue/add" else QUEUES.difference_update)(names)
            status, reply = 200, {"code": 200, "msg": "ok", "data": names}
        record("queue-bridge.jsonl", {"path": url.path, "query": url.query, "body": body,
                                      "queues": names, "status": status})
        data = json.dumps(reply).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, *args):
        pass


class Server(socketserver.ThreadingTCPServer):
    daemon_threads = True
    allow_reuse_address = True


if __name__ == "__main__":
    os.makedirs(RUN, exist_ok=True)
    bridge = http.server.ThreadingHTTPServer(("127.0.0.1", int(os.environ.get("AMI_BRIDGE_PORT", "8091"))), Bridge)
    threading.Thread(target=bridge.serve_forever, daemon=True).start()
    Server(("127.0.0.1", int(os.environ.get("AMI_PORT", "5038"))), Ami).serve_forever()
